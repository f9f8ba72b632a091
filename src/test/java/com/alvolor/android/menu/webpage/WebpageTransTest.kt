package com.alvolor.android.menu.webpage

import com.alvolor.android.menu.BackendTest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alvolor.android.menu.MainActivity
import com.alvolor.android.menu.bean.WebpageCreator
import com.alvolor.android.menu.module.multiple.MultipleProductActivity
import com.alvolor.android.menu.module.text.HomeTextTranslationFragment
import com.alvolor.android.menu.module.text.TextAction
import com.google.gson.JsonParser
import com.raltevo.simple.AppContext
import com.raltevo.simple.AppSettings
import com.raltevo.simple.FeatureFlags
import com.raltevo.simple.VipPreferences
import com.realtime.translator.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Webpage translation as a user runs it: a web address typed on the home text screen opens the page screen. */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class WebpageTransTest : BackendTest() {

    companion object {        const val PAGE = "https://www.example.com/news"
        const val NEXT = "https://www.example.com/sport"
    }

    private val app get() = RuntimeEnvironment.getApplication()

    private fun idle(millis: Long = 1000) {
        repeat((millis / 100).toInt()) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(100)
        }
    }

    private fun nextStarted(from: Activity, seconds: Int = 10): Intent {
        repeat(seconds * 10) {
            shadowOf(from).nextStartedActivity?.let { return it }
            idle(100)
        }
        throw AssertionError("${from.javaClass.simpleName} started nothing")
    }

    /** Types [text] into the home text screen and translates it; returns the screen it opens. */
    private fun typeOnHome(text: String): Intent {
        AppContext.context = app // as SplashActivity does at every start
        idle() // clicks within 500 ms of the clock's start are debounced
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        while (shadowOf(main).nextStartedActivity != null) Unit // the main screen's own offers
        // The text goes to the view model as the home screen's translate action hands it on.
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeTextTranslationFragment>().single()
        home.binding!!.inputEdit.setText(text)
        home.viewModel!!.onViewAction(TextAction.ButtonTranslatorClickAction(text))
        return nextStarted(main)
    }

    private fun open(intent: Intent): WebpageTransActivity {
        val page = Robolectric.buildActivity(WebpageTransActivity::class.java, intent).setup().get()
        assertEquals(intent.getStringExtra("webpage_url"), shadowOf(page.webView).lastLoadedUrl)
        loaded(page)
        return page
    }

    /** What the WebView does once the page it was asked for has loaded. */
    private fun loaded(page: WebpageTransActivity) = shadowOf(page.webView).run {
        pushEntryToHistory(lastLoadedUrl)
        webViewClient.onPageStarted(page.webView, lastLoadedUrl, null)
        webViewClient.onPageFinished(page.webView, lastLoadedUrl)
    }

    private fun scriptOf(page: WebpageTransActivity) = shadowOf(page.webView).lastEvaluatedJavascript

    @Test
    fun a_vipUserOpensAnAddressFromTheHomeScreenTranslatesAndNavigatesThePage() {
        VipPreferences.instance.getPreferences().edit().putBoolean("key_vip_state", true).commit()
        AppSettings.token = "token-demo-phone" // the user logged in earlier
        val intent = typeOnHome(PAGE)
        assertEquals(WebpageTransActivity::class.java.name, intent.component!!.className)

        val page = open(intent)
        // The page's script reads the user's token through the JS bridge.
        val bridge = shadowOf(page.webView).getJavascriptInterface("jsCreator") as WebpageCreator
        assertEquals("token-demo-phone", JsonParser.parseString(bridge.param).asJsonObject.get("token").asString)
        assertEquals(PAGE, page.findViewById<EditText>(R.id.inputEditText).text.toString())
        // The translation script comes from the backend replacement.
        assertTrue(scriptOf(page).contains(server.baseUrl() + "/fe/translator/prod/do_fan_yi.js?v=1.0.4"))

        val address = page.findViewById<EditText>(R.id.inputEditText)
        address.setText(NEXT)
        address.onEditorAction(EditorInfo.IME_ACTION_GO)
        assertEquals(NEXT, shadowOf(page.webView).lastLoadedUrl)
        loaded(page)
        assertTrue(page.findViewById<View>(R.id.backButton).isEnabled)
        page.findViewById<View>(R.id.backButton).performClick()
        assertEquals(1, shadowOf(page.webView).goBackInvocations)
        idle()
        page.findViewById<View>(R.id.forwardButton).performClick()
        assertEquals(1, shadowOf(page.webView).goForwardInvocations)
        idle()
        page.findViewById<View>(R.id.translateButton).performClick() // loads the page again, translated
        assertEquals(NEXT, shadowOf(page.webView).lastLoadedUrl)
        assertNull(shadowOf(page).nextStartedActivity)

        // The target label opens the language lists; Translate hands the pair picked there to the page's JS bridge.
        assertEquals(View.GONE, page.findViewById<View>(R.id.popupView).visibility)
        idle()
        page.findViewById<View>(R.id.targetLangLabel).performClick()
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.popupView).visibility)
        idle()
        page.findViewById<RecyclerView>(R.id.sourceRecycler).getChildAt(1).performClick() // English
        page.findViewById<RecyclerView>(R.id.targetRecycler).getChildAt(0).performClick() // Chinese
        assertEquals(app.getString(R.string.ts_yd_doc_en), page.findViewById<TextView>(R.id.sourceLangLabel).text.toString())
        assertEquals(app.getString(R.string.ts_yd_doc_zh), page.findViewById<TextView>(R.id.targetLangLabel).text.toString())
        page.findViewById<View>(R.id.translateButton).performClick()
        assertTrue(bridge.param, bridge.param.contains("\"langFrom\":\"en\",\"langTo\":\"zh-CHS\""))
        assertEquals(View.GONE, page.findViewById<View>(R.id.popupView).visibility)
    }

    @Test
    fun b_withoutVipAFreeUseTranslatesTheRestGoToThePaywall() {
        val fromHome = typeOnHome(PAGE)
        assertEquals(MultipleProductActivity::class.java.name, fromHome.component!!.className)

        val intent = Intent(app, WebpageTransActivity::class.java).putExtra("webpage_url", PAGE)
        assertTrue(scriptOf(open(intent)).contains("do_fan_yi.js"))

        // The free quota is kept in memory for the process: this test runs last.
        while (FeatureFlags.getInstance().hasFreeQuota()) FeatureFlags.getInstance().incrementFreeUsedCount()
        val page = open(intent)
        assertNull(scriptOf(page))
        idle()
        page.findViewById<View>(R.id.translateButton).performClick()
        val paywall = nextStarted(page)
        assertEquals(MultipleProductActivity::class.java.name, paywall.component!!.className)
        assertEquals("html_translator", paywall.getStringExtra("fromSource"))
    }
}
