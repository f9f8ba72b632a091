package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.webpage.WebpageTransActivity

class WebpageRefreshClickAction(val webpageActivity: WebpageTransActivity) : (View) -> Unit {
    override fun invoke(p1: View) {
        // Dismiss the popup before showing the loading indicator for the refresh; the page's
        // onPageFinished hides it again.
        webpageActivity.dismissPopup()
        webpageActivity.setLoadingVisible(true)
        webpageActivity.webView.reload()
    }
}
