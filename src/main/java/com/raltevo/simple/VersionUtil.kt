package com.raltevo.simple

import java.security.MessageDigest

object VersionUtil {
    /** The app's version name, read once by PaySdkCore.appVersionName. */
    @JvmStatic
    var versionName: String? = null

    /** MD5 of the text as lower-case hex. */
    @JvmStatic
    fun hash(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
