/*
 * Passes WebView loading progress to the DocTransResultActivity's progress helper when one exists;
 * title events only reach the base client.
 */
package com.raltevo.simple

import android.webkit.WebChromeClient
import android.webkit.WebView
import com.alvolor.android.menu.module.document.DocTransResultActivity

class DocWebChromeClient(private val activity: DocTransResultActivity) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        activity.progressHelper?.setProgress(newProgress)
    }

    override fun onReceivedTitle(view: WebView?, title: String) {
        super.onReceivedTitle(view, title)
    }
}
