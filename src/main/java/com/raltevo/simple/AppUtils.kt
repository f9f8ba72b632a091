/*
 * Stateless helpers that share no state, so they can be called in any order. wrapWithCancelHandler
 * and toResult pair up: the first turns a failed Result into a FailedResult holder, and the second
 * turns that holder back into Result.failure and passes any other value through as a success.
 */
package com.raltevo.simple

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlin.coroutines.Continuation
import okhttp3.Request

object AppUtils {
    @JvmStatic
    fun encryptAesToHex(content: String, key: String): String {
        // The key is UTF-8 encoded, and AES only accepts 16, 24 or 32 bytes, so any other length
        // makes cipher.init throw InvalidKeyException.
        val secretKeySpec = SecretKeySpec(key.toByteArray(), "AES")
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        // Mode 1 is Cipher.ENCRYPT_MODE.
        cipher.init(1, secretKeySpec)
        val b = cipher.doFinal(content.toByteArray(charset("utf-8")))
        // 转为十六进制字符串
        val hexDigits = HexChars.HEX_DIGITS
        // Each byte becomes two characters, so the capacity is twice the ciphertext length.
        val sb = StringBuilder(b.size shl 1)
        for (byte in b) {
            // The high nibble goes first. For example, byte 0x3A appends HEX_DIGITS[3] and then
            // HEX_DIGITS[10].
            sb.append(hexDigits[(byte.toInt() and 0xf0) shr 4])
            sb.append(hexDigits[byte.toInt() and 0xf])
        }
        return sb.toString()
    }
    /**
     * 检查是否包含检查注解
     */
    @JvmStatic
    fun hasAnnotation(request: Request, annotationClass: Class<out Annotation>): Boolean {
        // Returns false when the request has no RequestMethodTag or the tag has no method.
        val tag = request.tag(RequestMethodTag::class.java)
        if (tag == null || tag.method == null) {
            return false
        }
        return tag.method!!.getAnnotation(annotationClass) != null
    }
    @JvmStatic
    fun Drawable.setBoundsAndDraw(
        canvas: Canvas,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        setBounds(left, top, right, bottom)
        draw(canvas)
    }


    @JvmStatic
    fun interleaveStrings(str1: String, str2: String): String {
        // str1 must be as long as str2 or exactly one longer. For example, "ace" and "bd" give
        // "abcde", and "a" and "bc" throw.
        if (str1.length - str2.length !in 0..1)
            throw IllegalArgumentException("Invalid input received")

        val sb = StringBuilder(str1.length + str2.length)
        for (i in str1.indices) {
            sb.append(str1[i])
            if (str2.length > i) {
                sb.append(str2[i])
            }
        }
        return sb.toString()
    }

    //从FailedResult中提取异常，否则将值作为正常结果返回
    @JvmStatic
    fun <T> Any?.toResult(continuation: Continuation<T>): Result<T> =
            if (this is FailedResult) Result.failure(exception)
            else Result.success(this as T)

    //在目录数组中执行二进制搜索，然后返回段索引。
    @JvmStatic
    fun SegmentedByteString.binarySearchIndex(index: Int): Int {
        // For example, with directory [3, 5] and index 3, the target is 4. Mid 0 holds 3, so left
        // becomes 1. Mid 1 holds 5, so right becomes 0. The search returns left, which is 1.
        val target = index + 1
        val directory = this.directory

        var left = 0
        var right = segments.size - 1

        while (left <= right) {
            val mid = (left + right).ushr(1)
            val midVal = directory[mid]

            when {
                midVal < target -> left = mid + 1
                midVal > target -> right = mid - 1
                else -> return mid
            }
        }
        // When there is no exact match, this returns the insertion point, which is the first entry
        // greater than the target.
        return left
    }

    @JvmStatic
    fun <T> wrapWithCancelHandler(
        proposedUpdate: Result<T>,
        onCancellation: ((cause: Throwable) -> Unit)?
    ): Any? {
        // A handler is attached only to successes. A success without a handler is returned as the
        // raw value, which may be null.
        val exception = proposedUpdate.exceptionOrNull()
        return if (exception == null) {
            val value = proposedUpdate.getOrNull()
            if (onCancellation != null) CompletedWithCancellation(value, onCancellation)
            else value
        }
        else FailedResult(exception)
    }

    @JvmStatic
    fun Set<*>.hashCodeSum() :Int{
        var sum = 0
        // Null elements add 0, the sum wraps on overflow, and the result does not depend on
        // iteration order.
        forEach { sum+= it.hashCode() }
        return sum
    }

}
