package com.raltevo.simple

import android.net.Uri

object UrlUtil {
    /** The key (for example "?page=") followed by the URL-encoded value. */
    @JvmStatic
    fun appendParam(key: String, value: String): String = key + Uri.encode(value)
}
