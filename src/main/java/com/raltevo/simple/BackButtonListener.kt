package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.webpage.WebpageTransActivity

/**
 * The title bar's back button: goes back a page (WebpageViewClient enables it by canGoBack), else closes the screen.
 */
class BackButtonListener(private val activity: WebpageTransActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        if (activity.webView.canGoBack()) activity.webView.goBack() else activity.finish()
    }
}
