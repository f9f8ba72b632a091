/*
 * Blocks repeated clicks, then runs the action of the ViewClickAction subclass. In global mode,
 * one shared flag blocks every listener of this kind until a runnable posted on the view clears it
 * after the interval. In per-view mode, each view's hash code keys an expiry time in a shared map.
 * Once that map holds 64 or more entries, the expired ones are removed.
 */
package com.raltevo.simple

import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import java.util.concurrent.ConcurrentHashMap

abstract class DebouncedClickListener(
    private val debounceAll: Boolean,
    private val debounceIntervalMillis: Long
) : View.OnClickListener {

    companion object {
        @JvmField
        var canClickAgain = true

        @JvmField
        val reEnableClicksRunnable = Runnable { canClickAgain = true }
    }

    override fun onClick(view: View) {
        if (debounceAll) {
            if (canClickAgain) {
                canClickAgain = false
                view.postDelayed(reEnableClicksRunnable, debounceIntervalMillis)
                (this as ViewClickAction).action.invoke(view)
            }
        } else {
            // Views with equal hash codes share one entry, and so one debounce window.
            val key = view.hashCode().toString()
            if (TextUtils.isEmpty(key)) {
                throw IllegalArgumentException("The key is null.")
            }
            if (debounceIntervalMillis < 0L) {
                throw IllegalArgumentException("The duration is less than 0.")
            }
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val expiryTimes = SimpleClickTimeValidator.expiryTimes as ConcurrentHashMap<String, Long>
            // Drop expired entries once the cache grows large
            if (expiryTimes.size >= 64) {
                val iterator = expiryTimes.entries.iterator()
                while (iterator.hasNext()) {
                    if (elapsedRealtime >= iterator.next().value) {
                        iterator.remove()
                    }
                }
            }
            val expiry = expiryTimes[key]
            // Example: with a 500 ms interval, a click at 1000 stores 1500. A later click at 1400
            // is ignored, and one at 1500 runs again.
            if (expiry == null || elapsedRealtime >= expiry) {
                expiryTimes[key] = elapsedRealtime + debounceIntervalMillis
                (this as ViewClickAction).action.invoke(view)
            }
        }
    }

}
