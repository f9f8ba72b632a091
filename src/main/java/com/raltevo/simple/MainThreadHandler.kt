@file:JvmName("MainThreadHandler")

package com.raltevo.simple

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting
import kotlinx.coroutines.android.asCoroutineDispatcher

// Built eagerly when the class loads; null if no async main handler could be created
private val handler = runCatching {
    createHandler(Looper.getMainLooper(), true).asCoroutineDispatcher(null)
}.getOrNull()

/**
 * Volatile so a value written on one thread is seen by the others.
 */
@Volatile
private var choreographer: Choreographer? = null

// Creates a handler whose messages are not subject to vsync barriers when async is requested
@VisibleForTesting
internal fun createHandler(looper: Looper, async: Boolean): Handler {
    return if (async) {
        // On P and later, createAsync is called through reflection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val createAsync = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            createAsync.invoke(null, looper) as Handler
        } else {
            // Hidden constructor Handler(Looper, Callback, boolean async) on older releases
            val constructor = try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.java
                )
            } catch (e: NoSuchMethodException) {
                // If the hidden constructor is absent, this falls back to a plain handler that is
                // not async.
                return Handler(looper)
            }
            constructor.newInstance(looper, null, true)
        }
    } else {
        Handler(looper)
    }
}
