/*
 * Returns the screen width in pixels using the application held by PhoneLoginHelper, or 0 when
 * that is not set.
 */
package com.raltevo.simple

import android.content.Context
import android.graphics.Point
import android.os.Build
import android.view.WindowManager
import com.callaren.phonelogin.PhoneLoginHelper

internal object ScreenWidthProvider : () -> Int {
    override fun invoke(): Int {
        val context = PhoneLoginHelper.application
        return if (context != null) {
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // API 30 and above read the current window's bounds; older releases use the
                // display's real size, which includes system decorations.
                wm.currentWindowMetrics.bounds.width()
            } else {
                val display = wm.defaultDisplay
                val point = Point()
                display.getRealSize(point)
                point.x
            }
        } else {
            0
        }
    }
}
