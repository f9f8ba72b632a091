package com.raltevo.simple

import java.security.MessageDigest

/** The phone login's request signature ("vc") and the hashed device id ("imeimd5"): MD5 in hex. */
object SignatureUtils {
    fun sign(src: String): String = md5(src)

    /** An empty value stays empty. */
    fun parse(value: String): String = if (value.isEmpty()) "" else md5(value)

    private fun md5(src: String): String =
        MessageDigest.getInstance("MD5").digest(src.toByteArray()).joinToString("") { "%02x".format(it) }
}
