/*
 * Runs the block only when more than minInterval ms of uptime have passed since the last accepted
 * click, which is kept in the view's tag.
 */
package com.raltevo.simple

import android.os.SystemClock
import android.view.View
import com.realtime.translator.R

class DebouncedClickListener2(val minInterval: Long, val block: (View) -> Unit) : View.OnClickListener {
    override fun onClick(view: View) {
        val currentTime = SystemClock.uptimeMillis()
        val lastTimespan = view.getTag(R.id.ts_click_timestamp) as? Long
        // A missing tag counts as 0.
        if (currentTime - (lastTimespan ?: 0L) > minInterval) {
            view.setTag(R.id.ts_click_timestamp, currentTime)
            block(view)
        }
    }
}
