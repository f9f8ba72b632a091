package com.raltevo.simple

import android.app.Activity
import android.view.View

/** A page's close button (the auto-renewal page, the WeChat login page). */
class CloseClickHandler(private val activity: Activity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.finish()
    }
}
