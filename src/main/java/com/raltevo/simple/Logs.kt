package com.raltevo.simple

import android.util.Log

/** Debug and error log lines whose text is built only when the line is written. */
inline fun logd(tag: String, message: () -> String) {
    Log.d(tag, message())
}

inline fun loge(tag: String, message: () -> String) {
    Log.e(tag, message())
}
