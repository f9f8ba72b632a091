/*
 * Forwards page-load progress to the activity's progress helper when one exists; title updates
 * reach only the default WebChromeClient handling.
 */
package com.raltevo.simple

import android.webkit.WebChromeClient
import android.webkit.WebView
import com.alvolor.android.menu.webpage.WebpageTransActivity

class WebpageChromeClient(private val activity: WebpageTransActivity) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        activity.progressHelper?.setProgress(newProgress)
    }

    override fun onReceivedTitle(view: WebView?, title: String) {
        super.onReceivedTitle(view, title)
    }
}
