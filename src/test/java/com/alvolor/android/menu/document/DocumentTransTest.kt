/*
 * Drives document translation end to end under Robolectric. A fake content provider stands in for
 * the system picker, BackendTest's server answers the upload, and each screen is built by hand
 * from the intent the previous screen started. waitForStart and idle advance the main looper's
 * clock in 100 ms steps while also sleeping in real time, so that both background threads and
 * posted or debounced clicks get to run. The tests run in name order a_, b2_, b_, c_ because '2'
 * sorts before '_'. This order matters because c_ uses up the in-memory free quota that b2_ still
 * reads.
 */
package com.alvolor.android.menu.document

import com.alvolor.android.menu.BackendTest
import com.alvolor.android.menu.texts
import com.alvolor.android.menu.until
import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.provider.OpenableColumns
import android.util.Base64
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alvolor.android.menu.DebugActivity
import com.alvolor.android.menu.MainActivity
import com.alvolor.android.menu.module.document.DocTransResultActivity
import com.alvolor.android.menu.module.document.DocumentTransActivity
import com.alvolor.android.menu.module.document.DocumentTranslationHistoryActivity
import com.raltevo.simple.FreeFinishWarnDialog
import com.raltevo.simple.FeatureFlags
import com.raltevo.simple.AppContext
import com.alvolor.android.menu.database.AppDatabase
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.realtime.translator.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.TimeUnit

/** Document translation as a user runs it: pick a file, upload it, wait, read the result, find it in the history. */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class DocumentTransTest : BackendTest() {

    /** The system picker's documents: name -> (bytes, size that the picker reports). */
    class Docs : ContentProvider() {
        /**
         * The provider is always available and has no state apart from the shared files map.
         */
        override fun onCreate() = true
        /**
         * Answers the picker's metadata query with one row: the display name from the URI's last
         * segment and the size listed in files, which need not match the real byte count.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply {
                // getValue throws for a name missing from files, so only the listed documents can
                // be picked.
                addRow(arrayOf(uri.lastPathSegment, files.getValue(uri.lastPathSegment!!).second))
            }
        /**
         * The provider is read-only: the remaining operations report no type, no new row and zero
         * rows changed.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    companion object {
        /**
         * notes.txt reports its true 11 bytes. huge.pdf holds four bytes but reports 10485761,
         * which is 10 × 1024 × 1024 + 1, one byte over 10 MiB.
         */
        val files = mapOf(
            "notes.txt" to ("Hello world".toByteArray() to 11L),
            "huge.pdf" to ("%PDF".toByteArray() to 10485761L)
        )
    }

    private val app get() = RuntimeEnvironment.getApplication()

    private fun setUp() {
        AppContext.context = app // as SplashActivity does at every start
        Robolectric.setupContentProvider(Docs::class.java, "docs")
        // Each time a document URI is opened, its supplier returns a new stream over the file's
        // bytes, so a file can be read more than once.
        files.forEach { (name, file) ->
            shadowOf(app.contentResolver).registerInputStreamSupplier(Uri.parse("content://docs/$name")) { file.first.inputStream() }
        }
        idle() // clicks within 500 ms of the clock's start are debounced
    }

    /** Runs the main looper in step with the clock while other threads work, until [started] starts [target]. */
    private fun waitForStart(started: Activity, target: Class<*>, seconds: Int = 20): Intent {
        // With the default of 20 seconds this makes 200 polls, each advancing the looper clock by
        // 100 ms and sleeping 100 ms of real time for background work.
        repeat(seconds * 10) {
            // Reading nextStartedActivity takes the start off the queue, so starts of other
            // activities seen while polling are dropped.
            val next = shadowOf(started).nextStartedActivity
            if (next?.component?.className == target.name) return next
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(100)
        }
        throw AssertionError("${started.javaClass.simpleName} did not start ${target.simpleName}")
    }

    private fun idle(millis: Long = 1000) {
        // Only whole 100 ms steps run: idle(1000) runs ten, idle(100) runs one, and anything under
        // 100 runs none.
        repeat((millis / 100).toInt()) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(100)
        }
    }

    /** Opens the document screen and picks [name] in the system picker. */
    private fun pick(screen: DocumentTransActivity, name: String) {
        screen.findViewById<TextView>(R.id.selectButton).performClick()
        // Takes the for-result request, checks that the picker was asked for through
        // ACTION_OPEN_DOCUMENT, then returns RESULT_OK with the Docs URI as if the user had chosen
        // that file.
        val request = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, shadowOf(screen).nextStartedActivity.action)
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://docs/$name")))
    }

    /** Long-presses the first row of [activity]'s list and taps delete in the popup that this shows. */
    private fun deleteFirstRow(activity: Activity) {
        activity.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).performLongClick()
        // The popup comes from the application shadow, so it is the latest popup shown anywhere in
        // the app.
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.ll_del).performClick()
        idle()
    }

    private fun rows(activity: Activity) = activity.findViewById<RecyclerView>(R.id.recyclerView).let {
        // A manual measure and a layout into a 1000 × 2000 box make the RecyclerView bind its
        // visible rows, whose file-name texts are then read in order.
        it.measure(0, 0); it.layout(0, 0, 1000, 2000)
        (0 until it.childCount).map { i -> it.getChildAt(i).findViewById<TextView>(R.id.tv_record_file_name).text.toString() }
    }

    @Test
    fun a_pickedTextDocumentIsTranslatedOpenedExportedAndKeptInTheHistoryUntilDeleted() {
        setUp()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Clicking refreshLayout on the main screen must lead to DocumentTransActivity. The intent
        // is kept in open and reused later to rebuild the list screen.
        main.findViewById<View>(R.id.refreshLayout).performClick()
        val open = waitForStart(main, DocumentTransActivity::class.java)
        val screen = Robolectric.buildActivity(DocumentTransActivity::class.java, open).setup().get()

        pick(screen, "notes.txt")
        // After a pick, the screen starts a second DocumentTransActivity that carries the upload.
        val upload = waitForStart(screen, DocumentTransActivity::class.java)
        val translating = Robolectric.buildActivity(DocumentTransActivity::class.java, upload).setup().get()
        // Once the backend answers, the uploading instance opens the result page and finishes
        // itself.
        val toResult = waitForStart(translating, DocTransResultActivity::class.java)
        assertTrue(translating.isFinishing)

        val result = Robolectric.buildActivity(DocTransResultActivity::class.java, toResult).setup().get()
        // The web view receives a data URL, and the part after base64, decodes to the translated
        // document.
        val shown = shadowOf(result.webView).lastLoadedUrl.substringAfter("base64,")
        assertEquals("[en->zh-CHS] Hello world", String(Base64.decode(shown, Base64.DEFAULT)))
        // A long press on the translation exports it into the folder that the success message names.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        result.findViewById<View>(R.id.firstTab).performLongClick()
        // The expected toast names the TranslatorSimple folder, and until keeps polling until
        // exactly that toast appears.
        val exported = app.getString(R.string.ts_export_file_success, "TranslatorSimple")
        until("the export") { ShadowToast.getTextOfLatestToast() == exported }
        val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "TranslatorSimple")
        // The exported file takes its name from the KEY_NAME extra of the result intent.
        assertEquals("[en->zh-CHS] Hello world", File(folder, toResult.getStringExtra(DocTransResultActivity.KEY_NAME)!!).readText())

        idle()
        // Rebuilt from the original intent, the list screen shows the finished translation as its
        // only row.
        val again = Robolectric.buildActivity(DocumentTransActivity::class.java, open).setup().get()
        idle()
        assertEquals(listOf("notes.txt"), rows(again))
        again.findViewById<View>(R.id.historyButton).performClick()
        val history = Robolectric.buildActivity(DocumentTranslationHistoryActivity::class.java,
            waitForStart(again, DocumentTranslationHistoryActivity::class.java)).setup().get()
        idle()
        assertEquals(listOf("notes.txt"), rows(history))
        // Tapping the history row reopens the result page with the same KEY_DST as the first
        // visit.
        history.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).performClick()
        assertEquals(toResult.getStringExtra(DocTransResultActivity.KEY_DST),
            waitForStart(history, DocTransResultActivity::class.java).getStringExtra(DocTransResultActivity.KEY_DST))
        // A long press on the history page deletes the record; with none left the empty view shows.
        val dao = AppDatabase.getDatabase(app).documentTransHistoryDao()
        // The record is saved before it is deleted so it can be put back for the two checks that
        // follow.
        val record = dao.getAll().single()
        deleteFirstRow(history)
        assertEquals(emptyList<String>(), rows(history))
        assertEquals(View.VISIBLE, history.findViewById<View>(R.id.emptyLayout).visibility)
        assertTrue(dao.getAll().isEmpty())

        // On the list screen, deleting the last record hides the list and uncovers its empty hint.
        dao.insert(record)
        val list = Robolectric.buildActivity(DocumentTransActivity::class.java, open).setup().get()
        idle()
        assertEquals(listOf("notes.txt"), rows(list))
        deleteFirstRow(list)
        assertEquals(0, list.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        assertEquals(View.GONE, list.findViewById<View>(R.id.emptyLayout).visibility)
        assertTrue(texts(list.window.decorView).contains("No documents"))
        assertTrue(dao.getAll().isEmpty())

        // The record is put back once more so the clear-all flow on the history page has a row to
        // remove.
        dao.insert(record)
        list.findViewById<View>(R.id.historyButton).performClick()
        val cleared = Robolectric.buildActivity(DocumentTranslationHistoryActivity::class.java,
            waitForStart(list, DocumentTranslationHistoryActivity::class.java)).setup().get()
        idle()
        assertEquals(listOf("notes.txt"), rows(cleared))
        // Clear asks for confirmation first, and only tv_confirm in the latest dialog empties the
        // list.
        cleared.findViewById<View>(R.id.clearText).performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        idle()
        assertEquals(emptyList<String>(), rows(cleared))
        assertEquals(View.VISIBLE, cleared.findViewById<View>(R.id.emptyLayout).visibility)
    }

    @Test
    fun b2_aFailedUploadShowsTheFailureAndSpendsNoFreeUseNorHistory() {
        setUp()
        // The translator backend's envelope with a non-zero code and no result (kept for c_, which sends nothing).
        server.answerForTests("/api/v1/document/translate") { _, _ ->
            JsonObject().apply {
                add("message", JsonObject().apply { addProperty("code", 500); addProperty("messageInfo", "document engine unavailable"); addProperty("serverTime", 0) })
                add("result", JsonNull.INSTANCE)
            }
        }
        // These counts are taken before the upload so the test can show that the failure changes
        // neither of them.
        val records = AppDatabase.getDatabase(app).documentTransHistoryDao().getAll().size
        val free = FeatureFlags.getInstance().remainingFreeCount()
        val screen = Robolectric.buildActivity(DocumentTransActivity::class.java).setup().get()
        pick(screen, "notes.txt")
        val translating = Robolectric.buildActivity(DocumentTransActivity::class.java, waitForStart(screen, DocumentTransActivity::class.java)).setup().get()
        // Polls up to 100 times, idling 100 ms on each pass while the failure toast is missing;
        // once the toast shows, the remaining passes do nothing.
        repeat(100) { if (ShadowToast.getTextOfLatestToast() != app.getString(R.string.ts_doc_translate_failed)) idle(100) }
        assertEquals(app.getString(R.string.ts_doc_translate_failed), ShadowToast.getTextOfLatestToast())
        // After the failure the loading overlay is hidden, and the screen stays open without
        // starting the result page.
        assertEquals(View.GONE, translating.findViewById<View>(R.id.loadingLayout).visibility)
        assertTrue(!translating.isFinishing && shadowOf(translating).nextStartedActivity == null)
        assertEquals(free, FeatureFlags.getInstance().remainingFreeCount())
        assertEquals(records, AppDatabase.getDatabase(app).documentTransHistoryDao().getAll().size)
    }

    @Test
    fun c_fileOver10MbIsRefusedAndWithoutFreeQuotaTheTipShows() {
        setUp()
        val screen = Robolectric.buildActivity(DocumentTransActivity::class.java).setup().get()
        // huge.pdf is refused on the size the picker reports, so no upload screen is started.
        pick(screen, "huge.pdf")
        idle()
        assertEquals(app.getString(R.string.ts_file_size_overflow), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(screen).nextStartedActivity)

        // The free quota is kept in memory for the process: this test runs last.
        while (FeatureFlags.getInstance().hasFreeQuota()) FeatureFlags.getInstance().incrementFreeUsedCount()
        pick(screen, "notes.txt")
        idle()
        // With no quota left, even the small file gets the warning dialog instead of an upload
        // screen.
        assertTrue(ShadowDialog.getLatestDialog() is FreeFinishWarnDialog)
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun b_debugSampleOpensASampleResult() {
        setUp()
        val debug = Robolectric.buildActivity(DebugActivity::class.java).setup().get()
        // The debug screen's document-result button starts the result page directly, and the web
        // view loads the sample address exactly as given.
        debug.findViewById<View>(R.id.bt_debug_document_translate_result).performClick()
        val intent = shadowOf(debug).nextStartedActivity
        val result = Robolectric.buildActivity(DocTransResultActivity::class.java, intent).setup().get()
        assertEquals("https://juejin.cn/android", shadowOf(result.webView).lastLoadedUrl)
    }
}
