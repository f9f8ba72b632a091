package com.raltevo.simple

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alvolor.android.menu.module.setting.WebClientActivity

/** Keeps links of the agreement pages inside the page's WebView and hides the bar when done. */
class WebPageClient(private val activity: WebClientActivity) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        return if (url.startsWith("http://") || url.startsWith("https://")) {
            view.loadUrl(url)
            true
        } else {
            false
        }
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        activity.webChromeHelper?.hide()
    }
}
