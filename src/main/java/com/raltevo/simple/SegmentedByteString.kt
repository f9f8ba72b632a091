/*
 * Represents one logical byte sequence spread over several arrays without joining them, and hands
 * the ByteString constructor an empty array. Each lookup maps a logical position to a segment with
 * AppUtils.binarySearchIndex. It then converts that position to an index in the segment's array
 * using the directory's end positions and start offsets. hex, base64, lowercase and toString first
 * flatten the content into a plain ByteString through toByteArray. digest, write, rangeEquals and
 * hashCode walk the segments in place.
 */
package com.raltevo.simple

import java.security.MessageDigest

/**
 * Byte string backed by several arrays. The first half of [directory] holds the cumulative end
 * position of each segment, the second half the start offset of each segment within its array.
 */
internal class SegmentedByteString(
    @field:Transient private val segments: Array<ByteArray>,

    @field:Transient
    private val directory: IntArray
) : ByteString(ByteString.EMPTY.data) {
    /**
     * Returns a copy as a non-segmented byte string.
     */
    fun toByteString(): ByteString {
        return ByteString(toByteArray())
    }

    /**
     * Each call returns a new copy, so writes to it do not change the segments.
     */
    override fun internalArray(): ByteArray = toByteArray()

    override fun encodeBase64(): String {
        return toByteString().encodeBase64()
    }

    /**
     * Feeds each segment's slice to the digest in order. Each slice runs from that segment's start
     * offset for (its end − the previous end) bytes.
     */
    override fun digest(algorithm: String): ByteString {
        val digestBytes = MessageDigest.getInstance(algorithm).run {
            val segmentsSize = segments.size
            var position = 0
            for (s in 0 until segmentsSize) {
                val pos = directory[segmentsSize + s]
                val limit = directory[s]
                update(segments[s], pos, limit - position)
                position = limit
            }

            digest()
        }

        return ByteString(digestBytes)
    }

    /**
     * The total length is the last cumulative end position.
     */
    override fun size(): Int = directory[segments.size - 1]

    override fun hex(): String = toByteString().hex()

    override fun toAsciiLowercase(): ByteString = toByteString().toAsciiLowercase()

    override fun getByte(pos: Int): Byte {
        // Checks pos against the total size with ByteUtil.checkOffsetAndCount before the segment
        // search.
        ByteUtil.checkOffsetAndCount(directory[segments.size - 1].toLong(), pos.toLong(), 1)
        val segment = AppUtils.binarySearchIndex(this, pos)
        // Example with ends [3, 7] and starts [5, 0]: if pos 4 maps to segment 1, its logical
        // start is 3, so the byte read is segments[1][4 − 3 + 0] = segments[1][1].
        val segmentOffset = if (segment == 0) 0 else directory[segment - 1]
        val dir = directory[segment + segments.size]
        return segments[segment][pos - segmentOffset + dir]
    }

    /**
     * Copies the content of all segments into one new array.
     */
    fun toByteArray(): ByteArray {
        val result = ByteArray(size())
        var resultPos = 0
        val segmentsSize = segments.size
        var s = 0
        var segPos = 0
        while (s < segmentsSize) {
            val segOffset = directory[segmentsSize + s]
            val segLimit = directory[s]
            // segPos holds the previous segment's end, so ends [3, 7] copy 3 bytes and then 4
            // bytes.
            val segSize = segLimit - segPos
            segments[s].copyInto(result, resultPos, segOffset, segOffset + segSize)
            resultPos += segSize
            s++
            segPos = segLimit
        }
        return result
    }

    /**
     * Appends the bytes in [pos, pos + byteCount) to buffer by wrapping the existing segment
     * arrays in BufferSegment objects rather than copying them. Each new segment covers the part
     * of the range that falls in one array segment.
     */
    override fun write(buffer: Buffer, pos: Int, byteCount: Int) {
        val posLimit = pos + byteCount
        var s = AppUtils.binarySearchIndex(this, pos)
        var posInSegment = pos
        while (posInSegment < posLimit) {
            val segOffset = if (s == 0) 0 else directory[s - 1]
            val segSize = directory[s] - segOffset
            val segPos = directory[s + segments.size]
            val segLimit = minOf(posLimit, segOffset + segSize)
            val segmentPos = segPos + (posInSegment - segOffset)
            val segment = BufferSegment(segments[s], segmentPos, segmentPos + segLimit - posInSegment, true, false)
            // An empty buffer gets the segment as a one-element circular list that points to
            // itself. Otherwise the segment is pushed onto head.prev, the current last node.
            if (buffer.head == null) {
                segment.prev = segment
                segment.next = segment.prev
                buffer.head = segment.next
            } else {
                buffer.head!!.prev!!.push(segment)
            }
            posInSegment = segLimit
            s++
        }
        // The buffer size grows by the full byteCount once, after all segments are linked.
        buffer.size += byteCount.toLong()
    }

    /**
     * Compares byteCount bytes from a logical offset with other at otherOffset, one segment at a
     * time. Out-of-range arguments return false instead of throwing.
     */
    override fun rangeEquals(
        offset: Int,
        other: ByteArray,
        otherOffset: Int,
        byteCount: Int
    ): Boolean {
        var offset = offset
        var otherOffset = otherOffset
        if (offset < 0 || offset > size() - byteCount ||
            otherOffset < 0 || otherOffset > other.size - byteCount
        ) {
            return false
        }
        val limit = offset + byteCount
        var s = AppUtils.binarySearchIndex(this, offset)
        while (offset < limit) {
            val segOffset = if (s == 0) 0 else directory[s - 1]
            val segSize = directory[s] - segOffset
            val segPos = directory[s + segments.size]

            // Each step stops at whichever comes first, the range limit or the end of the current
            // segment, so a single comparison never crosses a segment boundary.
            val resolvedOffset = minOf(limit, segOffset + segSize)
            val resolvedByteCount = resolvedOffset - offset
            if (!ByteUtil.rangeEquals(
                    segments[s],
                    segPos + (offset - segOffset),
                    other,
                    otherOffset,
                    resolvedByteCount
                )
            ) {
                return false
            }

            otherOffset += resolvedByteCount
            offset = resolvedOffset
            s++
        }

        return true
    }

    /**
     * Uses the same walk as the array overload, but only this string's range is checked here. Each
     * chunk is handed to other.rangeEquals.
     */
    override fun rangeEquals(offset: Int, other: ByteString, otherOffset: Int, byteCount: Int): Boolean {
        var offset = offset
        var otherOffset = otherOffset
        if (offset < 0 || offset > size() - byteCount) return false
        val limit = offset + byteCount
        var s = AppUtils.binarySearchIndex(this, offset)
        while (offset < limit) {
            val segOffset = if (s == 0) 0 else directory[s - 1]
            val segSize = directory[s] - segOffset
            val segPos = directory[s + segments.size]

            val resolvedOffset = minOf(limit, segOffset + segSize)
            val resolvedByteCount = resolvedOffset - offset
            if (!other.rangeEquals(
                    otherOffset,
                    segments[s],
                    segPos + (offset - segOffset),
                    resolvedByteCount
                )
            ) {
                return false
            }
            otherOffset += resolvedByteCount
            offset = resolvedOffset
            s++
        }
        return true
    }

    /**
     * Content equality with any ByteString, segmented or not: sizes must match, and then every
     * byte is compared.
     */
    override fun equals(other: Any?): Boolean = when {
        other === this -> true
        other is ByteString && other.size() == size() &&
                rangeEquals(0, other, 0, size()) -> true
        else -> false
    }

    /**
     * Folds every byte in order as 31 * h + byte and caches the result in cachedHashCode. A hash
     * that happens to be 0 is recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = cachedHashCode
        if (result != 0) return result
        result = 1
        val segmentsSize = segments.size
        var s = 0
        var segPos = 0
        while (s < segmentsSize) {
            val segOffset = directory[segmentsSize + s]
            val segLimit = directory[s]
            val segSize = segLimit - segPos
            val segment = segments[s]
            var i = segOffset
            val limit = segOffset + segSize
            while (i < limit) {
                result = 31 * result + segment[i]
                i++
            }
            segPos = segLimit
            s++
        }
        cachedHashCode = result
        return result
    }

    override fun toString(): String = toByteString().toString()

    /**
     * During Java serialization this instance is replaced by a flat ByteString, because segments
     * and directory are transient.
     */
    @Suppress("unused")
    private fun writeReplace(): Any = toByteString()
}
