/*
 * Selects the second tab immediately, then posts a DelayedRunnable for the activity to the main
 * handler 200 ms later.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.MainActivity

/**
 * 点击后切换 tab，并延迟 200ms 执行 [DelayedRunnable]
 */
class MainActivityShowClick(private val activity: MainActivity) : Function1<View, Unit> {

    override fun invoke(v: View) {
        activity.setSecondTabSelected(true)
        MainHandler.handler.postDelayed(DelayedRunnable(activity, 2), 200)
    }
}
