/*
 * Adapts an OutputStream to Sink by draining written bytes from a segmented Buffer and recycling
 * each emptied segment.
 */
package com.raltevo.simple

import java.io.OutputStream

class OutputStreamSink(
    private val out: OutputStream,
    private val timeout: Timeout
) : Sink {
    override fun write(source: Buffer, byteCount: Long) {
        // byteCount must lie between 0 and the buffer size.
        ByteUtil.checkOffsetAndCount(source.size, 0, byteCount)
        var remaining = byteCount
        while (remaining > 0) {
            // The timeout is checked before each chunk is written.
            timeout.throwIfReached()
            val head = source.head!!
            // Copies at most the readable bytes of the head segment. For example, with 10
            // remaining and 4 readable, it writes 4 and loops.
            val toCopy = minOf(remaining, (head.limit - head.pos).toLong()).toInt()
            out.write(head.data, head.pos, toCopy)

            head.pos += toCopy
            remaining -= toCopy
            source.size -= toCopy

            // A fully read segment is unlinked and returned to the pool.
            if (head.pos == head.limit) {
                source.head = head.pop()
                SegmentPool.recycle(head)
            }
        }
    }

    override fun flush() {
        out.flush()
    }

    override fun close() {
        out.close()
    }

    override fun timeout(): Timeout = timeout

    override fun toString(): String {
        return "sink(" + out + ')'
    }
}
