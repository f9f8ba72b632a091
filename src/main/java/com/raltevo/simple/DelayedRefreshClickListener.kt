/*
 * On click, selects the activity's third tab, then posts a DelayedRunnable for the activity to the
 * main handler to run 200 ms later.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.MainActivity

class DelayedRefreshClickListener(private val activity: MainActivity) : (View) -> Unit {
    override fun invoke(p1: View) {
        val redPacketShown = MainActivity.redPacketShown
        activity.setThirdTabSelected(true)
        val refreshRunnable = DelayedRunnable(activity, 0)
        MainHandler.handler.postDelayed(refreshRunnable, 200L)
    }
}
