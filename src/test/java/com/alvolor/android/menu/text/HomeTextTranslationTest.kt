/*
 * Robolectric tests drive the home text translation screen end to end against the server
 * replacement from BackendTest, asserting on views, toasts, dialogs, preferences, Room tables and
 * recorded server events. Each test launches splash then main through startMain, then acts through
 * translate and backToInput, which idle the main looper or poll with until after every step. The
 * free quota and recent language lists live in the FeatureFlags singleton, so freshProcess resets
 * them before each test, and a test can call it again to act like a relaunch. Custom server
 * answers are removed after every test by serverRoutesAgain.
 */
package com.alvolor.android.menu.text

import com.alvolor.android.menu.BackendTest
import com.alvolor.android.menu.until
import com.alvolor.android.menu.waitForStart
import com.alvolor.android.menu.texts
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alvolor.android.menu.MainActivity
import com.alvolor.android.menu.module.splash.SplashActivity
import com.alvolor.android.menu.module.text.HomeTextTranslationFragment
import com.alvolor.android.menu.bean.Language
import com.alvolor.android.menu.database.AppDatabase
import com.alvolor.android.menu.module.EditResultActivity
import com.alvolor.android.menu.module.landscapescreenshow.LandscapeScreenShowActivity
import com.alvolor.android.menu.module.multiple.MultipleProductActivity
import com.raltevo.simple.FeatureFlags
import com.raltevo.simple.FreeFinishWarnDialog
import com.raltevo.simple.LanguageSelectDialog
import com.raltevo.simple.PrivacyConfig
import com.raltevo.simple.ScorePopupDialog
import com.raltevo.simple.ScorePrefs
import com.raltevo.simple.TranslatorLanguagePrefs
import org.robolectric.shadows.ShadowDialog
import com.realtime.translator.R
import com.umeng.analytics.MobclickAgent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.raltevo.simple.HistoryRepository
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/**
 * Native graphics and a fixed 360x640dp xhdpi configuration let the tests measure, lay out and
 * read text from real views.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HomeTextTranslationTest : BackendTest() {

    /**
     * A getter rather than a stored value, so each use returns the application RuntimeEnvironment
     * holds at that moment.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Kept so a test can pause and resume MainActivity after launch; lateinit, so it may only be
     * read once startMain has run.
     */
    private lateinit var mainController: ActivityController<MainActivity>

    /**
     * Stores privacy consent, builds SplashActivity from the package's launch intent and starts
     * MainActivity with the intent waitForStart returns. It then checks that the launch opened
     * MultipleProductActivity and returns the fragment held in R.id.homeFragment.
     */
    private fun startMain(): HomeTextTranslationFragment {
        PrivacyConfig.getInstance().putBoolean("flutter.agree_cn_privacy", true)
        // The non-null assertion fails the test at once if the package declares no launcher
        // activity.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        mainController = Robolectric.buildActivity(MainActivity::class.java, waitForStart(splash)).setup()
        val main = mainController.get()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // Reading nextStartedActivity also removes that intent from the shadow's queue, so later
        // checks in a test see only activities started after launch.
        assertEquals(MultipleProductActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        return main.supportFragmentManager.findFragmentById(R.id.homeFragment) as HomeTextTranslationFragment
    }

    /** Types [text] and taps the view whose handler sends the translate action; waits for the result. */
    private fun translate(page: HomeTextTranslationFragment, text: String): String {
        // Throws if the fragment's binding is null, for example when its view is gone.
        val b = page.binding!!
        b.inputEdit.setText(text)
        // Idling lets the text listeners update the buttons before the visibility check below.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(View.VISIBLE, b.resultTargetLangText.visibility)
        assertEquals("Translate", texts(b.resultTargetLangText.parent as View).last()) // the button's word
        b.resultTargetLangText.performClick()
        // The result arrives asynchronously, so this polls until the result panel is visible and
        // its label holds text.
        until { b.resultLayout.visibility == View.VISIBLE && b.resultTargetLabel.text.isNotEmpty() }
        // Gives toasts posted after the result time to appear, so callers can read them from
        // ShadowToast.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        return b.resultTargetLabel.text.toString()
    }

    /** Leaves the result the way the logo (shown with a result) does. */
    private fun backToInput(page: HomeTextTranslationFragment) {
        // The assertion makes the helper fail when no result is on screen, because the logo must
        // be shown before it is tapped.
        assertTrue(page.binding!!.logoIcon.isShown)
        page.binding!!.logoIcon.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }

    @Before
    fun freshProcess() {
        // A new process reads the quota and the recent lists from preferences again.
        FeatureFlags::class.java.getDeclaredField("freeUsedCount").apply { isAccessible = true }.setInt(FeatureFlags.getInstance(), -1)
        // Cleared in place on the same singleton instance that the screens read.
        FeatureFlags.getInstance().recentSourceLanguages.clear()
        FeatureFlags.getInstance().recentTargetLanguages.clear()
    }

    @Test
    fun translatesTwoTextsInTwoLanguagePairsAndCountsDownTheFreeTranslations() {
        val page = startMain()
        val b = page.binding!!
        // The default pair is English to Chinese; the fake backend answers with "[source->target]
        // text".
        assertEquals("English (United States)", b.resultSourceLangText.text.toString())
        assertEquals("简体中文", b.resultTargetLangText.text.toString()) // the server list's name for "zh"

        assertEquals("[en->zh] hello world", translate(page, "hello world"))
        // Three free uses minus this one leaves 2 in the toast; the second translation below
        // leaves 1.
        assertEquals(app.getString(R.string.ts_free_remainder_count, 2), ShadowToast.getTextOfLatestToast())
        // After translating, the result's source label shows the target language's name.
        assertEquals("简体中文", b.resultSourceLabel.text.toString())

        backToInput(page)
        assertEquals(View.GONE, b.resultLayout.visibility)
        // Swap exchanges the pair, so the source becomes Chinese and the next request is zh to en.
        b.swapButton.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals("简体中文", b.resultSourceLangText.text.toString())
        assertEquals("[zh->en] good morning", translate(page, "good morning"))
        assertEquals(app.getString(R.string.ts_free_remainder_count, 1), ShadowToast.getTextOfLatestToast())
        // The stored source language is a JSON string, so the check looks for the quoted code.
        assertTrue(TranslatorLanguagePrefs.instance.getPreferences().getString("text_source_language", "")!!.contains("\"zh\""))

        // A later launch lists both translations inline, newest first (from the Room history table).
        freshProcess()
        val again = startMain().binding!!
        mainController.pause().resume() // the user closes the paywall that the launch opened
        until { again.historyRecycler.adapter!!.itemCount >= 3 } // and the default row
        assertEquals(View.VISIBLE, again.historyLayout.visibility)
        // A fixed measure and layout make the RecyclerView create child rows whose text can be
        // read.
        again.historyRecycler.apply { measure(0, 0); layout(0, 0, 1000, 4000) }
        // Each pair is input then result, newest first: the zh->en translation comes before the
        // en->zh one.
        assertEquals(listOf("good morning", "[zh->en] good morning", "hello world", "[en->zh] hello world"), texts(again.historyRecycler).take(4))
        // Each translation reported its fields to the report host and to Umeng.
        val report = server.events().filter { it.get("kind").asString == "report" }.map { it.getAsJsonObject("body") }.last { it.get("key")?.asString == "translator_translate_text" }
        // Every field is compared as a string: result "1", the language codes, and vip "false" for
        // a free user.
        assertEquals(listOf("1", "good morning", "zh", "[zh->en] good morning", "en", "false"), listOf("result", "originalText", "originalLanguage", "targetText", "targetLanguage", "vip").map { report.get(it).asString })
        assertTrue(MobclickAgent.EVENTS.any { it.startsWith("translate_status") && "from=zh" in it && "result=success" in it })
    }

    @Test
    fun backAndClearAreTheControlsThatSaySo() {
        val b = startMain().binding!!
        // Back, beside the back arrow, asks for a second press before the app closes.
        assertTrue(b.translateButton.isShown)
        assertEquals(listOf("Back"), texts(b.translateButtonBg))
        b.translateButton.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // The first press only shows a toast asking for a second press.
        assertEquals(app.getString(R.string.ts_one_more_back), ShadowToast.getTextOfLatestToast())
        // Clear empties the input and reads Undo, which puts the text back.
        b.inputEdit.setText("hello world")
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // The clickable sourceLangText sits inside the view whose last text is the button's label,
        // Clear or Undo.
        val clear = b.sourceLangText.parent as View
        assertEquals("Clear", texts(clear).last())
        // The first tap empties the input and turns the label to Undo; the second tap restores the
        // text.
        b.sourceLangText.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals("", b.inputEdit.text.toString())
        assertEquals("Undo", texts(clear).last())
        b.sourceLangText.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals("hello world", b.inputEdit.text.toString())
    }

    @Test
    fun theFavouriteToggleStoresTheResultAndRemovesItOnTheSecondTap() {
        val page = startMain()
        val b = page.binding!!
        // Read straight from the Room DAO, so the checks see what was stored, not only the screen.
        val favourites = AppDatabase.getDatabase(app).textTransCollectDao()
        translate(page, "hello world")
        assertEquals("Favourite", texts(b.targetLangText.parent as View).last())
        b.targetLangText.performClick()
        // Saving is asynchronous, so this polls both the first page of the table and the toggle's
        // selected state.
        until { favourites.getCollectByPage(1).any { it.dstContent == "[en->zh] hello world" } && b.targetLangText.isSelected }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(app.getString(R.string.ts_trans_collect_success), ShadowToast.getTextOfLatestToast())
        assertFalse(page.childFragmentManager.findFragmentByTag("Loading")?.isAdded == true) // no spinner left up
        b.targetLangText.performClick()
        // The second tap must remove the row from the table and clear the selected state.
        until { favourites.getCollectByPage(1).none { it.dstContent == "[en->zh] hello world" } && !b.targetLangText.isSelected }
    }

    @Test
    fun freeQuotaAndUrlGates() {
        val page = startMain()
        val main = page.requireActivity()
        // Text with a link is not translated: a non-VIP user is sent to the paywall.
        page.binding!!.inputEdit.setText("read https://example.com/page")
        page.binding!!.resultTargetLangText.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // The launch paywall was already taken from the queue in startMain, so this intent comes
        // from the tap.
        val paywall = shadowOf(main).nextStartedActivity
        assertEquals(MultipleProductActivity::class.java.name, paywall.component!!.className)
        assertEquals("text_translator", paywall.getStringExtra("fromSource"))
        assertEquals(View.GONE, page.binding!!.resultLayout.visibility)

        // Three free translations, then the limit notice instead of a fourth request.
        for (n in 1..3) {
            translate(page, "text number $n")
            backToInput(page)
        }
        assertEquals(app.getString(R.string.str_free_count_finish), ShadowToast.getTextOfLatestToast())
        // The used count is persisted, so preferences hold 3 after three translations.
        assertEquals(3, TranslatorLanguagePrefs.instance.getPreferences().getInt("free_used_count", 0))
        page.binding!!.inputEdit.setText("one more")
        page.binding!!.resultTargetLangText.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // The fourth tap shows FreeFinishWarnDialog and leaves the result panel hidden, so no
        // request ran.
        val notice = ShadowDialog.getLatestDialog()
        assertTrue(notice is FreeFinishWarnDialog && notice.isShowing)
        assertEquals(View.GONE, page.binding!!.resultLayout.visibility)
        // The dialog's VIP button leads to the paywall.
        notice.findViewById<View>(R.id.tvOpenVip).performClick()
        assertEquals(MultipleProductActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun picksTheSourceLanguageFromTheServerListAndKeepsItRecent() {
        val page = startMain()
        page.binding!!.resultSourceLangText.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val dialog = page.childFragmentManager.findFragmentByTag("LanguageSelectDialog") as LanguageSelectDialog
        // The picker opened from the source label has mode 1900; the one from the target icon has
        // 1901, checked at the end.
        assertEquals(1900, dialog.mode)
        val list = dialog.languageViews!!.recyclerList
        var japanese: View? = null
        // The list fills asynchronously, so each poll lays it out again and looks for a row in
        // English or Chinese.
        until {
            list.measure(0, 0); list.layout(0, 0, 1000, 4000)
            japanese = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { "Japanese" in texts(it) || "日语" in texts(it) }
            japanese != null
        }
        japanese!!.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // Picking a row closes the dialog.
        assertFalse(dialog.isAdded)
        // The chosen language goes to the front of the recent source list and into stored
        // preferences.
        assertEquals("ja", FeatureFlags.getInstance().recentSourceLanguages.first().language)
        assertTrue(TranslatorLanguagePrefs.instance.getPreferences().getString("text_source_language", "")!!.contains("\"ja\""))
        assertEquals("[ja->zh] konnichiwa", translate(page, "konnichiwa"))

        page.binding!!.resultViewIcon.performClick() // target picker
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(1901, (page.childFragmentManager.findFragmentByTag("LanguageSelectDialog") as LanguageSelectDialog).mode)
    }

    @Test
    fun autoDetectNamesTheSourceLanguageFromTheText() {
        val page = startMain()
        val b = page.binding!!
        b.inputEdit.setText("早上好，今天下雨")
        b.resultSourceLangText.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val list = (page.childFragmentManager.findFragmentByTag("LanguageSelectDialog") as LanguageSelectDialog).languageViews!!.recyclerList
        var auto: View? = null
        until {
            list.measure(0, 0); list.layout(0, 0, 1000, 4000)
            // The auto-detect row is found by its string resource rather than by position.
            auto = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { app.getString(R.string.ts_main_text_check_language) in texts(it) }
            auto != null
        }
        auto!!.performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // After detection the source label shows the language found in the Chinese text.
        assertEquals("简体中文", b.resultSourceLangText.text.toString()) // the server list's name for "zh"
        // The target is still Chinese, so both codes in the fake reply are zh.
        assertEquals("[zh->zh] 早上好，今天下雨", translate(page, "早上好，今天下雨"))
    }

    @After
    fun serverRoutesAgain() = server.clearAnswersForTests()

    @Test
    fun aServerErrorShowsTranslationFailedAndSpendsNoFreeUseNorHistory() {
        // The translator backend's envelope with a non-zero code and no result.
        server.answerForTests("/api/v1/translate/text") { _, _ ->
            JsonObject().apply {
                // A code of 500 with a null result is the failure case the screen must handle.
                add("message", JsonObject().apply { addProperty("code", 500); addProperty("messageInfo", "engine unavailable"); addProperty("serverTime", 0) })
                add("result", JsonNull.INSTANCE)
            }
        }
        val page = startMain()
        val b = page.binding!!
        // Counted before the request, since rows from earlier tests may remain.
        val rows = HistoryRepository.getDao().getCount() // the history table outlives a test
        b.inputEdit.setText("hello world")
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        b.resultTargetLangText.performClick()
        // The failure toast comes asynchronously, so this polls for it.
        until { ShadowToast.getTextOfLatestToast() == app.getString(R.string.ts_translator_failed) }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(View.GONE, b.resultLayout.visibility)
        assertFalse(page.childFragmentManager.findFragmentByTag("Loading")?.isAdded == true) // the spinner ends
        // A failed request must not spend a free use: 3 remain in memory and 0 is stored.
        assertEquals(3, FeatureFlags.getInstance().remainingFreeCount())
        assertEquals(0, TranslatorLanguagePrefs.instance.getPreferences().getInt("free_used_count", 0))
        assertEquals(rows, HistoryRepository.getDao().getCount())
    }

    @Test
    fun recentLanguagesKeepFiveWithoutRepeats() {
        val flags = FeatureFlags.getInstance()
        // Traced: en, ja, ko, fr, de give de, fr, ko, ja, en; es pushes out en; the second ja
        // moves to the front instead of repeating, giving ja, es, de, fr, ko.
        listOf("en", "ja", "ko", "fr", "de", "es", "ja").forEach { flags.addRecentSource(Language(it, it)) }
        assertEquals(listOf("ja", "es", "de", "fr", "ko"), flags.recentSourceLanguages.map { it.language })
        // The list is stored as a JSON array of objects.
        assertTrue(TranslatorLanguagePrefs.instance.getPreferences().getString("text_source_recent_history_list", "")!!.startsWith("[{"))
    }

    @Test
    fun opensTheTranslationFullScreen() {
        val page = startMain()
        translate(page, "hello world")
        // stopIcon opens the result full screen in LandscapeScreenShowActivity.
        page.binding!!.stopIcon.performClick()
        val intent = shadowOf(page.requireActivity()).nextStartedActivity
        assertEquals(LandscapeScreenShowActivity::class.java.name, intent.component!!.className)
        val shown = Robolectric.buildActivity(LandscapeScreenShowActivity::class.java, intent).setup().get()
        assertTrue("[en->zh] hello world" in texts(shown.window.decorView))
        // Landscape comes from the activity's declared screenOrientation, read through the package
        // manager.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, app.packageManager.getActivityInfo(shown.componentName, 0).screenOrientation)
    }

    @Test
    fun opensTheResultPageFromTheResultCard() {
        val page = startMain()
        translate(page, "hello world")
        // Tapping the result card opens EditResultActivity with both the input and the
        // translation.
        page.binding!!.resultCard.performClick()
        val intent = shadowOf(page.requireActivity()).nextStartedActivity
        assertEquals(EditResultActivity::class.java.name, intent.component!!.className)
        val result = Robolectric.buildActivity(EditResultActivity::class.java, intent).setup().get()
        assertTrue(texts(result.window.decorView).containsAll(listOf("hello world", "[en->zh] hello world")))
        assertEquals(0, result.binding!!.insetsView.height) // a 0 status-bar inset leaves the page in view
        // The second action button reads Full screen and opens the same landscape activity.
        assertEquals("Full screen", result.binding!!.actionButtonTwo.text.toString())
        result.binding!!.actionButtonTwo.performClick()
        assertEquals(LandscapeScreenShowActivity::class.java.name, shadowOf(result).nextStartedActivity.component!!.className)
    }

    @Test
    fun asksForARatingAtMostOnceIn30Days() {
        val page = startMain()
        translate(page, "hello world")
        backToInput(page)
        // Going back from the first result shows the rating popup.
        val rating = ShadowDialog.getLatestDialog()
        assertTrue(rating is ScorePopupDialog && rating.isShowing)
        // The time the popup was shown is stored, and it must be positive.
        assertTrue(ScorePrefs.prefs.getPreferences().getLong("key_score_popup_time", -1L) > 0)
        rating.dismiss()
        translate(page, "good night")
        backToInput(page)
        // After a second translation the popup has still been shown only once.
        assertEquals(1, ShadowDialog.getShownDialogs().count { it is ScorePopupDialog })
    }
}
