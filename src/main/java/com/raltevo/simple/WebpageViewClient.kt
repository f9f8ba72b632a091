/*
 * Drives WebpageTransActivity's browser UI from WebView callbacks. When a page starts, the URL
 * field loses focus, the text field shows the new URL, the keyboard is hidden and the progress
 * helper is hidden. When a page finishes, the back and forward buttons follow the WebView history,
 * the loading container is hidden, and the translation script is injected unless canTranslate()
 * returns true. Each link request is loaded into this same WebView.
 */
package com.raltevo.simple

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alvolor.android.menu.webpage.WebpageTransActivity

class WebpageViewClient(private val activity: WebpageTransActivity) : WebViewClient() {
    override fun onLoadResource(view: WebView?, url: String?) {
        super.onLoadResource(view, url)
    }

    /**
     * Updates the back and forward buttons and hides the loading indicator after each load and,
     * when translation isn't available yet, injects the translation script.
     */
    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        val noFlag = WebpageTransActivity.NO_FLAG
        val binding = activity.binding
        binding?.backButton?.setEnabled(activity.webView.canGoBack())
        val binding2 = activity.binding
        binding2?.forwardButton?.setEnabled(activity.webView.canGoForward())
        binding2?.loadingContainer?.visibility = View.GONE
        activity.canTranslate()
        // Only this second call's result decides whether the script is injected.
        if (activity.canTranslate()) {
        } else {
            //加载自动翻译的脚本
            val javascript: String =
                "if (!window.__installFanYi) {\n" +
                        "                                  window.__installFanYi = true\n" +
                        "                                  var hm = document.createElement(\"script\");\n" +
                        "                                  hm.src = '${activity.TRANSLATE_SCRIPT_URL}?v=1.0.4';\n" +
                        "                                  document.body.appendChild(hm);\n" +
                        "                                }"
            // The window.__installFanYi flag makes repeated injections on one document add the
            // script only once; each new document starts without the flag.
            activity.webView.evaluateJavascript(javascript, null)
        }
    }

    override fun onPageStarted(
        view: WebView?,
        url: String?,
        favicon: Bitmap?
    ) {
        super.onPageStarted(view, url, favicon)
        val binding = activity.binding
        // urlInput and inputEditText are separate binding fields: the first loses focus and the
        // second receives the URL.
        binding?.urlInput?.clearFocus()
        val binding2 = activity.binding
        val urlInput2 = binding2?.inputEditText
        // A null url falls back to the activity's webpageUrl.
        urlInput2?.setText(url ?: activity.webpageUrl)
        KeyboardUtils.hideKeyboard(activity)
        val value = activity.progressHelper
        value?.hide()
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // Loading the URL here and returning true keeps every navigation inside this WebView.
        view?.loadUrl(request?.url.toString())
        return true
    }
}
