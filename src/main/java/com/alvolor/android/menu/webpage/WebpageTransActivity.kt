/*
 * Hosts a WebView that loads the page URL passed in the intent and gives its scripts a JSON bridge
 * built from the user's language and identity parameters. The same WebpageParam instance feeds the
 * two language list adapters, the bridge and the header labels. Each adapter callback refreshes
 * the labels from it. initViews must run first: it reads the stored popup flag and history,
 * configures the WebView and wires the header buttons, several of which are helper classes that
 * receive the activity. onDestroy saves the history and tears the WebView down, and onPause and
 * onResume pause and resume its timers.
 */
package com.alvolor.android.menu.webpage

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.realtime.translator.R
import com.alvolor.android.menu.bean.Language
import com.alvolor.android.menu.bean.WebpageCreator
import com.alvolor.android.menu.bean.WebpageParam
import com.alvolor.android.menu.module.multiple.MultipleProductActivity
import com.alvolor.android.menu.module.multiple.VipStatusActivity
import com.alvolor.android.menu.module.multiple.simple.SimplePage2Activity
import com.alvolor.android.menu.module.vip.VipSingleItemActivity
import com.raltevo.simple.ActivityBinding3
import com.raltevo.simple.BackendRedirect
import com.raltevo.simple.BaseBindingActivity
import com.raltevo.simple.AppContext
import com.raltevo.simple.DebugFlags
import com.raltevo.simple.FeatureFlags
import com.raltevo.simple.InsetsListener2
import com.raltevo.simple.JsonUtils
import com.raltevo.simple.KeyboardUtils
import com.raltevo.simple.LanguageMap
import com.raltevo.simple.PageAdapter
import com.raltevo.simple.ProgressHelper
import com.raltevo.simple.SearchEditorListener
import com.raltevo.simple.TokenUtil
import com.raltevo.simple.VipPreferences
import com.raltevo.simple.VipCountDownTimeManager
import com.raltevo.simple.WebpageChromeClient
import com.raltevo.simple.WebpageInfoType
import com.raltevo.simple.WebpageTransClickHandler
import com.raltevo.simple.WebpageTransWarnPopup
import com.raltevo.simple.WebpageViewClient
import com.raltevo.simple.BackButtonListener
import com.raltevo.simple.ClearInputListener
import com.raltevo.simple.MicListener
import com.raltevo.simple.SwapLangListener
import com.raltevo.simple.WebpageBackClickListener
import com.raltevo.simple.setOnDebouncedClickListener
import kotlinx.coroutines.launch

class WebpageTransActivity : BaseBindingActivity<ActivityBinding3>(R.layout.activity_webpage_trans) {

    /**
     * Set from the "webpage_url" extra in initViews; when it is null the activity finishes instead
     * of loading anything, and translatePage later reloads this value rather than whatever page
     * the user has navigated to.
     */
    var webpageUrl: String? = null

    val webView by lazy { WebView(this) }
    /**
     * Evaluates to null when the binding or its progressBar is absent, which is why onDestroy
     * calls dismiss through a safe call.
     */
    val progressHelper by lazy {
        binding?.progressBar?.let { ProgressHelper(it) }
    }
    /**
     * The identifier is the logged-in user's openId, falling back to the guest id when there is no
     * user info. The languages start as "zh-CHS" to "en".
     */
    val params by lazy {
        val userInfo = VipPreferences.instance.getUserInfo()
        val guestId = VipPreferences.instance.getGuestId()
        val identifier = userInfo?.openId ?: guestId
        val token = TokenUtil.token(AppContext.context)
        WebpageParam("zh-CHS", "en", identifier, token, "1.0.4", "com.realtime.translator")
    }

    /**
     * Both adapters share the single params object, and their callback keeps the header labels in
     * step with it.
     */
    private val sourceAdapter by lazy {
        PageAdapter(params, false) { updateLanguageLabels() }
    }
    private val targetAdapter by lazy {
        PageAdapter(params, true) { updateLanguageLabels() }
    }
    /**
     * The JSON string is produced once, on first access in initViews, so it reflects params as
     * they stood at that moment.
     */
    val jsBridge by lazy {
        WebpageCreator(JsonUtils.toJson(params))
    }
    private val menuHelper by lazy { WebpageTransWarnPopup(this) }
    /**
     * Nothing in this class posts to it; onDestroy still clears its callbacks and messages so none
     * can run against a destroyed activity.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Rewritten through BackendRedirect once per instance, when the activity object is
     * constructed.
     */
    val TRANSLATE_SCRIPT_URL = BackendRedirect.rewrite("https://cdn.example/fe/translator/prod/do_fan_yi.js")

    /**
     * Filled from preferences in initViews and written back as JSON in onDestroy, so it survives
     * between visits to this screen.
     */
    private val historyList = mutableListOf<Language>()

    /**
     * The loading views and the content view are always in opposite states: showing one hides the
     * other.
     */
    fun setLoadingVisible(visible: Boolean) {
        binding?.loadingView?.visibility = if (visible) View.VISIBLE else View.GONE
        binding?.loadingContainer?.visibility = if (visible) View.VISIBLE else View.GONE
        binding?.contentView?.visibility = if (visible) View.GONE else View.VISIBLE
    }

    /**
     * Storing false means initViews will not open the popup on the next launch.
     */
    fun dismissPopup() {
        binding?.popupView?.visibility = View.GONE
        WebpageInfoType.instance.putBoolean("key_pop_is_show", false)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding?.rootLayout?.let {
            ViewCompat.setOnApplyWindowInsetsListener(it, InsetsListener2(it, 5))
        }

        // The default of true makes the popup appear on first use until a dismissal stores false.
        val isShowPop = WebpageInfoType.instance.getPreferences().getBoolean("key_pop_is_show", true)
        if (isShowPop) {
            binding?.popupView?.visibility = View.VISIBLE
            // Posting defers show() until the label has been attached and laid out, so the menu
            // has a placed anchor.
            binding?.targetLangLabel?.post { menuHelper.show() }
        }

        webpageUrl = intent.getStringExtra("webpage_url")

        // lifecycleScope runs on the main dispatcher, so the list is read there; an empty stored
        // string leaves historyList untouched.
        lifecycleScope.launch {
            launch {
                val listStr = WebpageInfoType.instance.getPreferences().getString("key_history_list", "")
                if (listStr.isNotEmpty()) {
                    val type = object : TypeToken<List<Language>>() {}.type
                    val list = Gson().fromJson<List<Language>>(listStr, type)
                    historyList.clear()
                    historyList.addAll(list)
                }
            }
        }

        binding?.sourceRecycler?.adapter = sourceAdapter
        binding?.targetRecycler?.adapter = targetAdapter

        webpageUrl?.let { url ->
            updateLanguageLabels()

            // Both -1 values mean MATCH_PARENT, so the WebView fills the container.
            binding?.webContainer?.addView(webView, FrameLayout.LayoutParams(-1, -1))
            webView.settings.apply {
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                useWideViewPort = true
                loadWithOverviewMode = true
                setTextZoom(100)
                setSupportZoom(true)
                builtInZoomControls = false
                displayZoomControls = false
                cacheMode = WebSettings.LOAD_DEFAULT
                domStorageEnabled = true
                databaseEnabled = true
                allowFileAccess = true
                blockNetworkImage = false
                savePassword = false
                loadsImagesAutomatically = true
                setDefaultTextEncodingName("utf-8")
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }

            // Registered before loadUrl so the first loaded page can reach the bridge as
            // jsCreator.
            webView.addJavascriptInterface(jsBridge, "jsCreator")
            webView.loadUrl(url)
            webView.webViewClient = WebpageViewClient(this)
            webView.webChromeClient = WebpageChromeClient(this)
        } ?: finish()

        binding?.backButton?.setOnDebouncedClickListener(block = BackButtonListener(this))
        binding?.clearButton?.setOnDebouncedClickListener(block = ClearInputListener(this))
        // Moves forward only when the WebView's history has a forward entry.
        binding?.forwardButton?.setOnDebouncedClickListener { if (webView.canGoForward()) webView.goForward() }
        binding?.hideLabel?.setOnDebouncedClickListener {
            setSearchMode(false)
        }
        // Gaining focus enters search mode; the hide label and the translate button are what leave
        // it.
        binding?.inputEditText?.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) setSearchMode(true) }
        binding?.cancelButton?.setOnDebouncedClickListener(block = WebpageBackClickListener(this))
        binding?.swapLangButton?.setOnDebouncedClickListener(block = SwapLangListener(this))
        binding?.micButton?.setOnDebouncedClickListener(block = MicListener(this))
        binding?.inputEditText?.setOnEditorActionListener(SearchEditorListener(this))
        binding?.hideButton?.setOnDebouncedClickListener {
            // isShown is also false when an ancestor is hidden, so in that state a tap makes the
            // WebView VISIBLE.
            webView.visibility = if (webView.isShown) View.GONE else View.VISIBLE
        }

        // Does what dismissPopup does and also closes the menu, persisting the dismissal.
        binding?.closeBannerButton?.setOnDebouncedClickListener {
            binding?.popupView?.visibility = View.GONE
            if (menuHelper.isShowing()) menuHelper.dismiss()
            WebpageInfoType.instance.putBoolean("key_pop_is_show", false)
        }
        binding?.sourceLangLabel?.setOnDebouncedClickListener {
            if (menuHelper.isShowing()) {
                menuHelper.dismiss()
            }
        }
        binding?.targetLangLabel?.setOnDebouncedClickListener {
            if (menuHelper.isShowing()) {
                menuHelper.dismiss()
            } else {
                menuHelper.show()
            }
            // The language lists (popupView) open and close with the target label.
            binding?.popupView?.let { it.visibility = if (it.visibility == View.VISIBLE) View.GONE else View.VISIBLE }
        }
        // The menu is closed and search mode is left, which also hides the keyboard, before the
        // click handler takes over.
        binding?.translateButton?.setOnDebouncedClickListener {
            if (menuHelper.isShowing()) {
                menuHelper.dismiss()
            }
            setSearchMode(false)
            WebpageTransClickHandler(this).invoke(it)
        }
    }

    /**
     * Returns true only when the user is not VIP and FeatureFlags reports no free quota; for
     * example, a non-VIP with quota gets false.
     */
    fun canTranslate(): Boolean {
        return !VipPreferences.instance.isVip() && !FeatureFlags.getInstance().hasFreeQuota()
    }

    /**
     * In search mode the mic and hide label show and the clear button hides. Leaving it also drops
     * the keyboard and focus and re-centres the input text.
     */
    fun setSearchMode(enabled: Boolean) {
        if (enabled) {
            binding?.hideLabel?.visibility = View.VISIBLE
            binding?.clearButton?.visibility = View.GONE
            binding?.micButton?.visibility = View.VISIBLE
            binding?.inputEditText?.gravity = Gravity.CENTER_VERTICAL
        } else {
            KeyboardUtils.hideKeyboard(this)
            binding?.inputEditText?.clearFocus()
            binding?.hideLabel?.visibility = View.GONE
            binding?.clearButton?.visibility = View.VISIBLE
            binding?.micButton?.visibility = View.GONE
            binding?.inputEditText?.gravity = Gravity.CENTER
        }
    }

    // Users without access are sent to a purchase page; otherwise the page is loaded again.
    fun translatePage() {
        // For example, a non-VIP user with no quota and an active SKU from VipCountDownTimeManager
        // reaches VipSingleItemActivity. Each purchase screen gets "html_translator" as its
        // source.
        if (canTranslate()) {
            if (VipPreferences.instance.isVip()) {
                val intent = Intent(this, VipStatusActivity::class.java)
                intent.putExtra("fromSource", "html_translator")
                startActivity(intent)
            } else if (VipCountDownTimeManager.hasActiveSku()) {
                val intent = Intent(this, VipSingleItemActivity::class.java)
                intent.putExtra("fromSource", "html_translator")
                startActivity(intent)
            } else {
                // DebugFlags.useSimplePage selects the simple page, which receives its source tag
                // through its own start helper.
                if (DebugFlags.useSimplePage) {
                    SimplePage2Activity.start(this, "html_translator")
                } else {
                    val intent = Intent(this, MultipleProductActivity::class.java)
                    intent.putExtra("fromSource", "html_translator")
                    startActivity(intent)
                }
            }
            return
        }
        webView.loadUrl(webpageUrl!!)
    }

    /**
     * A language code missing from LanguageMap falls back to the Chinese or English name string,
     * matching the default params.
     */
    fun updateLanguageLabels() {
        binding?.sourceLangLabel?.let {
            val result = LanguageMap.languageNameRes.get(params.langFrom) ?: R.string.ts_yd_doc_zh
            it.text = getString(result)
        }
        binding?.targetLangLabel?.let {
            val result = LanguageMap.languageNameRes.get(params.langTo) ?: R.string.ts_yd_doc_en
            it.text = getString(result)
        }
    }

    override fun onBackPressed() {
        // Back steps through the WebView's page history first and leaves the activity only when
        // none is left.
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The history is saved before teardown. The WebView is then blanked, its history cleared, and
     * it is removed from its parent before destroy().
     */
    override fun onDestroy() {
        mainHandler.removeCallbacksAndMessages(null)
        WebpageInfoType.instance.putString("key_history_list", JsonUtils.toJson(historyList))
        webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
        webView.clearHistory()
        binding?.webContainer?.removeAllViews()
        val parent = webView.parent as? ViewGroup
        parent?.removeView(webView)
        webView.destroy()
        progressHelper?.dismiss()
        super.onDestroy()
    }

    /**
     * Holds the activity's shared constant.
     */
    companion object {
        /** The flag value that WebpageViewClient reads when a page finishes; no flag is set. */
        const val NO_FLAG = 0
    }

    override fun onPause() {
        super.onPause()
        // WebView.pauseTimers is process-wide, so it also pauses timers of any other WebView in
        // the app until onResume resumes them.
        webView.pauseTimers()
    }

    override fun onResume() {
        super.onResume()
        webView.resumeTimers()
    }
}
