/*
 * Full-screen WebView page that loads the "url" extra and shows the "title" extra in the header;
 * start() copies a caller's Bundle into the launching Intent. initViews adds the WebView to
 * webContainer only when a URL is present, and otherwise finishes the activity at once. The URL
 * goes through BackendRedirect.rewrite before loading, and the page and chrome clients are
 * attached right after. onDestroy blanks the page, clears history, detaches and destroys the view,
 * then dismisses and drops the ProgressHelper.
 */
package com.alvolor.android.menu.module.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import com.realtime.translator.R
import com.raltevo.simple.ActivityWebClientBinding
import com.raltevo.simple.BackClickListener
import com.raltevo.simple.BackendRedirect
import com.raltevo.simple.BaseBindingActivity
import com.raltevo.simple.InsetsPaddingListener
import com.raltevo.simple.ProgressHelper
import com.raltevo.simple.WebChromeHandler
import com.raltevo.simple.WebDebugHelper
import com.raltevo.simple.WebPageClient

class WebClientActivity  : BaseBindingActivity<ActivityWebClientBinding>(R.layout.activity_web_client) {

    /**
     * Lazy, so the WebView is built with this activity as context on the first getWebView call.
     */
    private val mWebView by lazy {
        WebView(this)
    }
    var webChromeHelper: ProgressHelper? = null

    /**
     * Read on first use; it is null when the intent carries no "url" extra.
     */
    private val targetUrl by lazy {
        intent.getStringExtra("url")
    }

    fun getWebView(): WebView {
        return mWebView
    }

    companion object {

        const val defaultFlag = 0

        @JvmStatic
        fun start(context: Context, bundle: Bundle) {
            // The bundle's entries become intent extras; initViews reads "url" from them, plus
            // "title" when present.
            val intent = Intent(context, WebClientActivity::class.java).apply {
                this.putExtras(bundle)
            }
            context.startActivity(intent)
        }

    }


    override fun initViews(savedInstanceState: Bundle?) {

        WebDebugHelper(this)



        binding?.rootLayout?.let { rootLayout ->
            ViewCompat.setOnApplyWindowInsetsListener(rootLayout, InsetsPaddingListener(rootLayout, 3))
        }

        binding?.progressBar?.visibility = View.INVISIBLE
        // ProgressHelper is given the progress bar, which may be null if the binding is null.
        webChromeHelper = ProgressHelper(binding?.progressBar)
        binding?.titleText?.text = intent.getStringExtra("title")
        binding?.backButton?.setOnClickListener(BackClickListener(this))

        // The let block ends in an assignment and so yields Unit, never null; run therefore
        // executes only when the url extra is missing.
        targetUrl?.let { uri ->
            val webLayout = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            // MATCH_PARENT in both directions makes the WebView fill webContainer.
            getWebView().setLayoutParams(webLayout)
            binding?.webContainer?.addView(getWebView())

            val webSettings = getWebView().getSettings()
            webSettings.javaScriptEnabled = true
            webSettings.javaScriptCanOpenWindowsAutomatically = true
            webSettings.useWideViewPort = true
            webSettings.loadWithOverviewMode = true
            webSettings.textZoom = 100
            webSettings.setSupportZoom(true)
            webSettings.builtInZoomControls = false
            webSettings.displayZoomControls = false
            webSettings.cacheMode = WebSettings.LOAD_DEFAULT
            webSettings.domStorageEnabled = true
            webSettings.databaseEnabled = true
            webSettings.allowFileAccess = true
            webSettings.savePassword = false
            webSettings.loadsImagesAutomatically = true
            webSettings.defaultTextEncodingName = "utf-8"

            // loadUrl only starts the load, and the two clients are assigned in this same pass
            // right after it.
            getWebView().loadUrl(BackendRedirect.rewrite(uri))
            getWebView().webViewClient = WebPageClient(this)
            getWebView().webChromeClient = WebChromeHandler(this)
        }?:run {
            finish()
        }
    }


    override fun onDestroy() {
        // getWebView() forces the lazy property, so after an early finish a WebView is created
        // here only to be torn down.
        if (getWebView() != null) {
            getWebView().loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            getWebView().clearHistory()
            // removeAllViews already detaches the WebView from webContainer and leaves its parent
            // null; the check below handles any other parent.
            binding?.webContainer?.removeAllViews()
            val parent =  getWebView().parent
            if (parent is ViewGroup) {
                val group = parent as? ViewGroup
                group?.removeView(getWebView())
            }
            // Destroy comes after the view has left the hierarchy.
            getWebView().destroy()
        }
        // Dismissed before super.onDestroy, and the field is cleared so the reference to the
        // progress bar is dropped.
        webChromeHelper?.dismiss()
        webChromeHelper = null
        super.onDestroy()
    }
}
