package com.raltevo.simple

import android.webkit.WebChromeClient
import android.webkit.WebView
import com.alvolor.android.menu.module.setting.WebClientActivity

/** Shows the agreement page's load progress on the activity's bar. */
class WebChromeHandler(private val activity: WebClientActivity) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        activity.webChromeHelper?.setProgress(newProgress)
    }
}
