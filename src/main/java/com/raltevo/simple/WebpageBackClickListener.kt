/*
 * A click handler that moves the activity's WebView back one page when its history allows, and
 * does nothing otherwise.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.webpage.WebpageTransActivity

class WebpageBackClickListener(private val activity: WebpageTransActivity) :
    (View) -> Unit {
    override fun invoke(view: View) {
        if (activity.webView.canGoBack()) {
            activity.webView.goBack()
        }
    }

}
