/*
 * Shows a web page inside the phone login flow. onCreate puts the "title" extra in the header,
 * wires the back arrow to finish, and wraps the progress bar in a ProgressHolder. It then builds a
 * WebView in code, hands this activity to LoginWebChromeClient, adds the view to the webContent
 * container, and loads the address that BackendRedirect.rewrite returns for the "url" extra.
 * onDestroy takes the WebView out of the container and destroys it, so the page's resources go
 * away with the activity.
 */
package com.callaren.phonelogin.web

import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import com.raltevo.simple.BackendRedirect
import com.raltevo.simple.LoginWebChromeClient
import com.raltevo.simple.PhoneLoginWebClientBinding
import com.raltevo.simple.ViewBindingProvider

/**
 * The phone login's agreement page: extras "url" and "title" (LoginUiConfigLoader and the SMS
 * pages' agreement links start it).
 */
class PhoneLoginWebClientActivity : AppCompatActivity() {

    val binding by lazy { ViewBindingProvider(this).invoke() as PhoneLoginWebClientBinding }

    /** Holds the progress bar while the page loads; LoginWebChromeClient animates it. */
    var progressHolder: ProgressHolder? = null

    /**
     * Set only after the WebView is built, so it stays null when the activity closes early for a
     * missing url; onDestroy handles that case.
     */
    private var webView: WebView? = null

    class ProgressHolder(val progressBar: ProgressBar) {
        var finished = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.tvWebTitle.text = intent.getStringExtra("title")
        binding.back.setOnClickListener { finish() }
        // Made before the url check, so progressHolder exists even on the early-close path.
        progressHolder = ProgressHolder(binding.progress)
        val url = intent.getStringExtra("url")
        // A null or empty "url" closes the screen before any WebView is created; the title and
        // back button are already set by then.
        if (url.isNullOrEmpty()) {
            finish()
            return
        }
        val web = WebView(this)
        web.webViewClient = WebViewClient()
        web.webChromeClient = LoginWebChromeClient(this)
        binding.webContent.addView(
            web,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        webView = web
        web.loadUrl(BackendRedirect.rewrite(url))
    }

    override fun onDestroy() {
        webView?.let {
            // Removed from the container before destroy, so the layout never holds a view that has
            // already been torn down.
            binding.webContent.removeView(it)
            it.destroy()
        }
        webView = null
        super.onDestroy()
    }
}
