package com.raltevo.simple

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Formats a millisecond time stamp with a date pattern such as "yyyy-MM-dd". */
object DateFormatUtils {
    @JvmStatic
    fun format(time: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))

    @JvmStatic
    fun formatDate(time: Long, pattern: String): String = format(time, pattern)
}
