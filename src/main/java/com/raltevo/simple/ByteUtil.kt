/*
 * Byte helpers for comparing array ranges, checking an offset and count against a size, and
 * formatting a byte as two hex digits.
 */
package com.raltevo.simple

@JvmField
val defaultCursor = t8.a()

fun ByteArray.rangeEquals(
    offset: Int,
    bytes: ByteArray,
    bytesOffset: Int,
    byteCount: Int
): Boolean {
    // Nothing is bounds-checked here, so both ranges must lie inside their arrays or an index
    // exception is thrown.
    for (i in 0 until byteCount) {
        if (this[i + offset] != bytes[i + bytesOffset]) return false
    }
    return true
}

fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
    // (offset or byteCount) is negative when either one is, because the sign bit survives the OR.
    // With size 10, offset 4 and count 7 the check fails, since 10 - 4 < 7.
    if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
        throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
    }
}

fun Byte.toHexString(): String = CharArray(2).let { result ->
    val i = toInt()
    // The masks keep a sign-extended byte in range: byte -1 gives index 15 for both digits.
    result[0] = HexDigits[i shr 4 and 0xf]
    result[1] = HexDigits[i and 0xf]
    result.concatToString()
}
