/*
 * Click handler that shows the activity's panel view when the binding and panel exist. It never
 * hides the panel, so repeated clicks keep it visible.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.webpage.WebpageTransActivity

class WebpageToggleLambda(private val activity: WebpageTransActivity) : Function1<View, Unit> {
    override fun invoke(view: View) {
        activity.binding?.panelView?.let {
            if (it.visibility != View.VISIBLE) {
                it.visibility = View.VISIBLE
            }
        }
    }
}
