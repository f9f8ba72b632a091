package com.raltevo.simple

import android.util.Log
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The app's log lines. Every call writes to android.util.Log; enabled only tells callers whether
 * to log full bodies.
 */
object LogUtil {
    private const val TAG = "LogUtil"

    @JvmField
    val LINE_SEPARATOR: String = System.getProperty("line.separator") ?: "\n"

    @JvmField
    val enabled: MutableStateFlow<Boolean> = MutableStateFlow(false)

    @JvmStatic
    fun log(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun logWithTag(tag: String, message: String) = log(tag, message)

    @JvmStatic
    fun info(message: String) {
        Log.i(TAG, message)
    }

    @JvmStatic
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun error(tag: String, message: String) {
        Log.e(tag, message)
    }
}
