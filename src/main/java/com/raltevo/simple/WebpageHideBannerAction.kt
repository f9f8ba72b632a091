/*
 * On click, closes the activity's popup and, if the binding exists, sets the banner to GONE.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.webpage.WebpageTransActivity

class WebpageHideBannerAction(private val activity: WebpageTransActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.dismissPopup()
        activity.binding?.banner?.visibility = View.GONE
    }
}
