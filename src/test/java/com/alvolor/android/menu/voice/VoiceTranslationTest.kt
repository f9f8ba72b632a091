package com.alvolor.android.menu.voice

import com.alvolor.android.menu.BackendTest
import com.alvolor.android.menu.launchToMain
import com.alvolor.android.menu.openFrom
import com.alvolor.android.menu.texts
import com.alvolor.android.menu.until
import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alvolor.android.menu.database.AppDatabase
import com.alvolor.android.menu.module.setting.SettingActivity
import com.alvolor.android.menu.module.voice.VoiceTranslationActivity
import com.raltevo.simple.FeatureFlags
import com.raltevo.simple.FreeFinishWarnDialog
import com.raltevo.simple.PermissionDialog
import com.raltevo.simple.SimLangChoiceDialog
import com.realtime.translator.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Voice translation as a user meets it from the main screen's voice entry: holding a side's button
 * records (the microphone's audio comes from ShadowAudioRecord), the backend replacement recognises
 * and translates, and the rows are kept in voice_trans_table.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class VoiceTranslationTest : BackendTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun freshProcess() {
        // A new process reads the free uses from preferences again.
        FeatureFlags::class.java.getDeclaredField("freeUsedCount").apply { isAccessible = true }.setInt(FeatureFlags.getInstance(), -1)
    }

    /** Launcher (consent already given) -> splash -> main screen -> its voice entry. */
    private fun openVoiceScreen(main: Activity = launchToMain()): Activity {
        val voice = openFrom(main, R.id.menuLayout, VoiceTranslationActivity::class.java)
        settle()
        return voice
    }

    /** Lets the HTTP and recorder threads and the main looper finish their work. */
    private fun settle() = repeat(15) {
        Thread.sleep(40)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }

    /** The microphone hears [bytes] bytes of speech, then nothing. */
    private fun microphoneHears(bytes: Int) {
        var left = bytes
        ShadowAudioRecord.setSourceProvider {
            object : ShadowAudioRecord.AudioRecordSource {
                override fun readInByteArray(audioData: ByteArray, offset: Int, size: Int, blocking: Boolean): Int {
                    val n = minOf(size, left)
                    audioData.fill(7, offset, offset + n)
                    left -= n
                    return n
                }
            }
        }
    }

    private fun touch(view: View, action: Int) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1f, 1f, 0))
    }

    private fun holdToSpeak(activity: Activity, button: Int, bytes: Int) {
        microphoneHears(bytes)
        val view = activity.findViewById<View>(button)
        touch(view, MotionEvent.ACTION_DOWN)
        settle()
        touch(view, MotionEvent.ACTION_UP)
        settle()
    }

    private fun rows(activity: Activity): List<String> {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 1280)
        return (0 until list.childCount).map { texts(list.getChildAt(it)).joinToString(" / ") }
    }

    /** For each row, whether it is being read aloud (its speech is being made or played). */
    private fun readAloud(activity: Activity): List<Boolean> {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .map { it.findViewById<View>(R.id.tv_bubble_loading).alpha == 1f || it.findViewById<View>(R.id.tv_bubble_play_voice).alpha == 1f }
    }

    /** Taps a side's language label and picks the row showing [name] in the picker. */
    private fun pick(activity: Activity, labelId: Int, name: String) {
        activity.findViewById<View>(labelId).performClick()
        settle()
        val fragment = (activity as FragmentActivity).supportFragmentManager.fragments.single()
        val list = (fragment.childFragmentManager.findFragmentByTag("SimLangChoiceDialog") as SimLangChoiceDialog).binding!!.recyclerList
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 4000)
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it) == listOf(name) }.performClick()
        settle()
    }

    @Test
    fun utterancesBecomeStoredRowsOneIsDeletedAndTheGateFollowsTheFreeUses() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        var voice = openVoiceScreen()
        // Each side's language label opens the picker.
        pick(voice, R.id.sourceLabel, "简体中文")
        pick(voice, R.id.targetLabel, "日语")
        assertEquals(listOf("简体中文", "日语"), listOf(R.id.sourceButton, R.id.targetButton).map { voice.findViewById<TextView>(it).text.toString() })

        // Each side speaks in its own language; the recogniser names how much audio it heard.
        holdToSpeak(voice, R.id.sourceButton, 12800)
        holdToSpeak(voice, R.id.targetButton, 19200)
        val expected = listOf(
            "speech of 12800 bytes / [zh->ja] speech of 12800 bytes",
            "speech of 19200 bytes / [ja->zh] speech of 19200 bytes"
        )
        assertEquals(expected, rows(voice))

        voice.finish()
        voice = openVoiceScreen()
        assertEquals(expected, rows(voice))
        assertEquals(listOf("简体中文", "日语"), listOf(R.id.sourceLabel, R.id.targetLabel).map { voice.findViewById<TextView>(it).text.toString() })

        // The first row's popup: delete (the table keeps only the other row).
        voice.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).performLongClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.ll_del).performClick()
        settle()
        assertEquals(expected.drop(1), rows(voice))
        assertEquals(1, AppDatabase.getDatabase(app).voiceTransDao().getAll().size)

        // The third translation spends the last free use; the next press meets the gate.
        holdToSpeak(voice, R.id.sourceButton, 6400)
        assertEquals(2, rows(voice).size)
        // Clear, confirmed, empties the page and the table.
        voice.findViewById<View>(R.id.clearButton).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        settle()
        assertEquals(emptyList<String>(), rows(voice))
        assertEquals(0, AppDatabase.getDatabase(app).voiceTransDao().getAll().size)
        touch(voice.findViewById(R.id.sourceButton), MotionEvent.ACTION_DOWN)
        val gate = ShadowDialog.getLatestDialog()
        assertTrue(gate is FreeFinishWarnDialog && gate.isShowing)
    }

    @Test
    fun aNewRowIsReadAloudOnlyWithTheAutoPlaySettingOn() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val main = launchToMain()
        var voice = openVoiceScreen(main)
        // Both sides start as the server list's English entry.
        until("the server's English entry") { listOf(R.id.sourceLabel, R.id.targetLabel).map { voice.findViewById<TextView>(it).text.toString() } == listOf("英语", "英语") }
        holdToSpeak(voice, R.id.sourceButton, 6400)
        until("the row") { rows(voice).size == 1 }
        assertEquals(listOf(false), readAloud(voice))
        voice.finish()

        // Settings' "Auto play result" switch, turned on.
        val settings = openFrom(main, R.id.settingsIcon, SettingActivity::class.java)
        settings.findViewById<View>(R.id.autoPlayToggle).performClick()
        settings.finish()
        voice = openVoiceScreen(main)
        holdToSpeak(voice, R.id.sourceButton, 12800)
        until("the row") { rows(voice).size == 2 }
        assertEquals(listOf(false, true), readAloud(voice))
    }

    @Test
    fun aDeniedMicrophoneShowsThePermissionDialog() {
        val voice = openVoiceScreen()
        val request = shadowOf(voice).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())
        voice.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        settle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is PermissionDialog && dialog.isShowing)
        assertTrue(texts(dialog.window!!.decorView).contains(app.getString(R.string.ts_record_perm_title)))
    }
}
