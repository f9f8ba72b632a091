package com.raltevo.simple

import android.app.Activity
import android.content.Context
import android.content.res.Resources

/**
 * Screen helpers of the phone-login pages.
 */
object DisplayUtil {
    @JvmStatic
    fun dp(value: Float): Int = (value * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dp(value: Int): Int = dp(value.toFloat())

    @JvmStatic
    fun screenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    /** Lets the activity's content go under the status bar. */
    @JvmStatic
    fun setFullScreen(activity: Activity) {
        WindowStyleUtils.applyWindowStyle(activity.window, true)
    }
}
