package com.raltevo.simple

import android.os.Handler
import android.os.Looper

/**
 * One handler on the main looper, shared by the delayed UI tasks.
 */
object MainHandler {
    @JvmField
    val handler: Handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun post(runnable: Runnable) {
        handler.post(runnable)
    }
}
