/*
 * Checks the text history list, the favourites list and the shared result page by clicking through
 * them under Robolectric on a fixed 360 × 640 dp xhdpi screen. Each test starts from two history
 * rows, hello (timestamp 1000) and good night (2000), with the first page of favourites deleted,
 * so newest-first lists show good night above hello. Each screen is built from the intent the
 * previous one started, and settle advances the main looper past the click debounce after each
 * step. Read-aloud is checked by reaching the speech engine held by TtsUploadManager through
 * reflection and reading the text it was asked to synthesize.
 */
package com.alvolor.android.menu.history

import com.alvolor.android.menu.BackendTest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alvolor.android.menu.MyApplication
import com.alvolor.android.menu.database.AppDatabase
import com.alvolor.android.menu.database.bean.TextTransHistoryBean
import com.alvolor.android.menu.database.bean.TextTransCollectBean
import com.alvolor.android.menu.module.collect.HomeCollectActivity
import com.alvolor.android.menu.module.collect.HomeCollectFragment
import com.alvolor.android.menu.module.collect.result.CollectAndHistoryResultActivity
import com.alvolor.android.menu.module.history.TextTranslationHistoryActivity
import com.alvolor.android.menu.module.landscapescreenshow.LandscapeScreenShowActivity
import com.alvolor.android.menu.module.setting.SettingActivity
import com.raltevo.simple.AppContext
import com.raltevo.simple.ListenerDispatcher
import com.raltevo.simple.TtsUploadManager
import com.realtime.translator.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.util.concurrent.TimeUnit

/**
 * Text history, favourites and the result page, driven as a user does: the history page from the
 * home screen's "more" link, the favourites from the settings card, the result page from an item.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class TextHistoryTest : BackendTest() {

    private val app get() = RuntimeEnvironment.getApplication()
    private val db get() = AppDatabase.getDatabase(app)

    @Before
    fun twoTranslations() {
        // What the splash screen sets up once the user has agreed to the privacy policy.
        AppContext.context = app
        MyApplication.getInstance().initSdks()
        db.textTransHistoryDao().clear()
        db.textTransHistoryDao().insert(TextTransHistoryBean("en", "fr", "hello", "bonjour").apply { timestamp = 1000L })
        db.textTransHistoryDao().insert(TextTransHistoryBean("en", "de", "good night", "gute Nacht").apply { timestamp = 2000L })
        // Deletes each favourite on the first page, so each test sees only the favourites it
        // inserts itself.
        for (row in db.textTransCollectDao().getCollectByPage(1)) db.textTransCollectDao().delete(row)
    }

    /** Runs what the screens posted, with the clock moved on past the click debounce. */
    private fun settle() = repeat(4) { ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS); Thread.sleep(20) }

    /**
     * Checks that the intent really targets cls before building it, so a wrong navigation fails
     * here instead of at a missing view.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent): T {
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get().also { settle() }
    }

    private fun openHistory() = open(TextTranslationHistoryActivity::class.java, Intent(app, TextTranslationHistoryActivity::class.java))

    /**
     * Reads only the rows currently laid out as children, in screen order.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map {
        list.getChildAt(it).findViewById<TextView>(R.id.tvSourceContent).text.toString()
    }

    private fun confirm() {
        // The first settle lets the dialog appear, and the second runs what the confirm click sets
        // off.
        settle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        settle()
    }

    /**
     * primaryClip!! fails the test if nothing was copied.
     */
    private fun clipboard() = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

    /** The device's speech engine comes up; what it was asked to say. */
    private fun spoken(): String {
        // The engine sits in a private field named tts on the TtsUploadManager object and is
        // reached through reflection.
        val engine = TtsUploadManager::class.java.getDeclaredField("tts").apply { isAccessible = true }.get(TtsUploadManager) as TextToSpeech
        // Init success is delivered by hand through the shadow's listener, after which the app's
        // speech request can run.
        shadowOf(engine).onInitListener.onInit(TextToSpeech.SUCCESS)
        settle()
        // The app synthesizes speech to a file, so the text is read from the last synthesizeToFile
        // call.
        return shadowOf(engine).lastSynthesizeToFileText
    }

    @Test
    fun historyListsNewestFirstReadsAloudDeletesAndClears() {
        val history = openHistory()
        val list = history.findViewById<RecyclerView>(R.id.recyclerView)
        // Newest first: good night (2000) sits above hello (1000).
        assertEquals(listOf("good night", "hello"), rows(list))

        // Tapping the first row's read-aloud area shows its loading bubble, and the text spoken is
        // the translation, not the source.
        list.getChildAt(0).findViewById<View>(R.id.view_click).performClick()
        assertEquals(1f, list.getChildAt(0).findViewById<View>(R.id.tv_bubble_loading).alpha)
        assertEquals("gute Nacht", spoken())

        // Long-press, the popup's delete row, then confirm.
        list.getChildAt(0).findViewById<View>(R.id.cl_item_root).performLongClick()
        // The history activity keeps the popup it showed. Its delete row opens a confirmation
        // dialog whose message is checked before confirming.
        history.popupWindow!!.contentView.findViewById<View>(R.id.ll_del).performClick()
        settle()
        assertEquals(history.getString(R.string.ts_translator_history_delete), ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_content).text)
        confirm()
        // After the delete, both the list and the table hold only hello.
        assertEquals(listOf("hello"), rows(list))
        assertEquals(listOf("hello"), db.textTransHistoryDao().getHistoryByPage(1).map { it.srcContent })

        // Clear-all also goes through a confirmation dialog; afterwards the list is empty and the
        // empty layout shows.
        history.findViewById<View>(R.id.clearText).performClick()
        confirm()
        assertEquals(0, list.childCount)
        assertEquals(0, db.textTransHistoryDao().getCount())
        assertEquals(View.VISIBLE, history.findViewById<View>(R.id.emptyLayout).visibility)
    }

    @Test
    fun resultPageShowsTheChosenItemCopiesShowsFullScreenReadsAloudAndFavourites() {
        val history = openHistory()
        // Child 1 is hello, the older of the two rows.
        history.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(1).performClick()
        val result = open(CollectAndHistoryResultActivity::class.java, shadowOf(history).nextStartedActivity)
        assertEquals("hello", result.findViewById<TextView>(R.id.sourceText).text.toString())
        assertEquals("bonjour", result.findViewById<TextView>(R.id.targetText).text.toString())

        result.findViewById<View>(R.id.copyButton).performClick()
        // Copy puts the translation, not the source, on the clipboard.
        assertEquals("bonjour", clipboard())
        result.findViewById<View>(R.id.landscapeButton).performClick()
        assertEquals(LandscapeScreenShowActivity::class.java.name, shadowOf(result).nextStartedActivity.component!!.className)
        // The spinner shows only once read aloud is tapped, while the speech is made.
        val spinner = result.findViewById<View>(R.id.loadingAnimation)
        assertEquals(0f, spinner.alpha)
        result.findViewById<View>(R.id.bottomAnimation).performClick()
        assertEquals(1f, spinner.alpha)
        assertEquals("bonjour", spoken())

        val star = result.findViewById<View>(R.id.collectButton)
        // The star starts unselected, since @Before leaves this item with no favourite.
        assertFalse(star.isSelected)
        star.performClick()
        assertTrue(star.isSelected)
        assertEquals(app.getString(R.string.ts_trans_collect_success), ShadowToast.getTextOfLatestToast())
        // The tap stores a favourite that carries the translation.
        assertEquals(listOf("bonjour"), db.textTransCollectDao().getCollectByPage(1).map { it.dstContent })
    }

    @Test
    fun favouritesFromSettingsListTheFavouritesOpenOneAndDelete() {
        // last() on the newest-first page is the oldest row, hello.
        val hello = db.textTransHistoryDao().getHistoryByPage(1).last()
        db.textTransCollectDao().insert(TextTransCollectBean(hello))
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // The settings card opens the favourites screen.
        settings.findViewById<View>(R.id.cardLayout).performClick()
        val favourites = open(HomeCollectActivity::class.java, shadowOf(settings).nextStartedActivity)
        val list = favourites.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(listOf("hello"), rows(list))

        list.getChildAt(0).performClick()
        val result = open(CollectAndHistoryResultActivity::class.java, shadowOf(favourites).nextStartedActivity)
        assertEquals("bonjour", result.findViewById<TextView>(R.id.targetText).text.toString())
        // The result page marks the star selected because this item is already a favourite.
        assertTrue(result.findViewById<View>(R.id.collectButton).isSelected)

        // The favourites list lives in HomeCollectFragment, so the popup is taken from the
        // fragment, not from the activity.
        val fragment = favourites.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as HomeCollectFragment
        list.getChildAt(0).findViewById<View>(R.id.cl_item_root).performLongClick()
        fragment.popupWindow!!.contentView.findViewById<View>(R.id.ll_del).performClick()
        confirm()
        assertEquals(0, list.childCount)
        assertTrue(db.textTransCollectDao().getCollectByPage(1).isEmpty())
        assertEquals(View.VISIBLE, favourites.findViewById<View>(R.id.emptyView).visibility)
    }

    @Test
    fun historyLoadsTenAtATimeCopiesFromThePopupAndCancelKeepsTheRow() {
        // Ten more rows make twelve: the first load shows ten, and load-more fetches the last two.
        for (i in 1..10) db.textTransHistoryDao().insert(TextTransHistoryBean("en", "fr", "s$i", "d$i").apply { timestamp = 3000L + i })
        val history = openHistory()
        val list = history.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(10, list.adapter!!.itemCount)
        // The page's load-more listener, as the refresh layout calls it when the list is pulled up.
        ListenerDispatcher(history).onLoadMore(history.findViewById<SmartRefreshLayout>(R.id.refreshLayout))
        settle()
        assertEquals(12, list.adapter!!.itemCount)

        // Row 0 is s10 (timestamp 3010, the newest), and the popup's copy takes its translation
        // d10.
        list.getChildAt(0).findViewById<View>(R.id.cl_item_root).performLongClick()
        history.popupWindow!!.contentView.findViewById<View>(R.id.ll_copy).performClick()
        assertEquals("d10", clipboard())
        list.getChildAt(0).findViewById<View>(R.id.cl_item_root).performLongClick()
        history.popupWindow!!.contentView.findViewById<View>(R.id.ll_del).performClick()
        settle()
        // Cancelling the confirmation keeps the row in both the table and the list.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_cancel).performClick()
        settle()
        assertEquals(12, db.textTransHistoryDao().getCount())
        assertEquals(12, list.adapter!!.itemCount)
    }

    @Test
    fun aFavouritedHistoryItemShowsTheStarAndTogglingItOffRemovesTheFavourite() {
        val hello = db.textTransHistoryDao().getHistoryByPage(1).last()
        // hello is made a favourite before its result page is opened from the history.
        db.textTransCollectDao().insert(TextTransCollectBean(hello))
        val history = openHistory()
        history.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(1).performClick()
        val result = open(CollectAndHistoryResultActivity::class.java, shadowOf(history).nextStartedActivity)
        val star = result.findViewById<View>(R.id.collectButton)
        assertTrue(star.isSelected)
        star.performClick()
        // Toggling the star off deletes the favourite that is found by hello's history id.
        assertFalse(star.isSelected)
        assertTrue(db.textTransCollectDao().getCollectByHistoryId(hello.historyId).isEmpty())
    }
}
