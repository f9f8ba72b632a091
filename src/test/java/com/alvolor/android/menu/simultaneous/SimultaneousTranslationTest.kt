package com.alvolor.android.menu.simultaneous

import com.alvolor.android.menu.BackendTest
import com.alvolor.android.menu.launchToMain
import com.alvolor.android.menu.openFrom
import com.alvolor.android.menu.texts
import android.Manifest
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.alvolor.android.menu.module.simultaneous.SimultaneousTranslationActivity
import com.raltevo.simple.FeatureFlags
import com.raltevo.simple.FreeFinishWarnDialog
import com.raltevo.simple.SimLangChoiceDialog
import com.realtime.translator.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowValueAnimator
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import java.util.concurrent.TimeUnit

/**
 * Simultaneous interpretation from the main screen's entry: the microphone's audio comes from
 * ShadowAudioRecord, the backend replacement recognises and translates each sentence. The listening
 * animation runs on the looper's clock and loops as on a device (see [LoopingValueAnimator]).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [LoopingValueAnimator::class])
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class SimultaneousTranslationTest : BackendTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun freshProcess() {
        // A new process reads the free uses from preferences again.
        FeatureFlags::class.java.getDeclaredField("freeUsedCount").apply { isAccessible = true }.setInt(FeatureFlags.getInstance(), -1)
        // Frames follow the looper's clock instead of each frame moving the clock on.
        ShadowChoreographer.setPaused(true)
    }

    /** Launcher (consent already given) -> splash -> main screen -> its simultaneous entry. */
    private fun openScreen(): Activity {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val screen = openFrom(launchToMain(), R.id.showLayout, SimultaneousTranslationActivity::class.java)
        settle()
        return screen
    }

    /** Lets the HTTP and recorder threads and the main looper finish their work. */
    private fun settle() = repeat(20) {
        Thread.sleep(40)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    }

    /** The microphone hears sentences of the given numbers of frames, each followed by a pause. */
    private fun microphoneHears(vararg sentences: Int) {
        val frames = ArrayDeque(sentences.flatMap { List(it) { 7.toByte() } + 0.toByte() })
        ShadowAudioRecord.setSourceProvider {
            object : ShadowAudioRecord.AudioRecordSource {
                override fun readInByteArray(audioData: ByteArray, offset: Int, size: Int, blocking: Boolean): Int {
                    val value = frames.removeFirstOrNull() ?: return 0
                    audioData.fill(value, offset, offset + size)
                    return size
                }
            }
        }
    }

    private fun tap(screen: Activity, id: Int) {
        screen.findViewById<View>(id).performClick()
        settle()
    }

    private fun laidOut(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun rows(screen: Activity) =
        laidOut(screen.findViewById(R.id.recyclerView)).map { texts(it).joinToString(" / ") }

    private fun label(screen: Activity, id: Int) = screen.findViewById<TextView>(id).text.toString()

    /** Opens a side's picker and picks [name] in it. */
    private fun pick(screen: Activity, labelId: Int, name: String) {
        tap(screen, labelId)
        val fragment = (screen as FragmentActivity).supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!
        val dialog = fragment.childFragmentManager.findFragmentByTag("SimLangChoiceDialog") as SimLangChoiceDialog
        laidOut(dialog.binding!!.recyclerList).first { texts(it) == listOf(name) }.performClick()
        settle()
    }

    @Test
    fun a_languagePickerChangesAndKeepsThePair() {
        var screen = openScreen()
        // A first start offers English on both sides (the system's "en-US" is not in the list).
        val english = app.getString(R.string.ts_yd_en)
        assertEquals(listOf(english, english), listOf(label(screen, R.id.sourceLabel), label(screen, R.id.targetLabel)))
        pick(screen, R.id.sourceLabel, app.getString(R.string.ts_yd_ja))
        pick(screen, R.id.targetLabel, app.getString(R.string.ts_yd_zh_chs))
        val pair = listOf(app.getString(R.string.ts_yd_ja), app.getString(R.string.ts_yd_zh_chs))
        assertEquals(pair, listOf(label(screen, R.id.sourceLabel), label(screen, R.id.targetLabel)))

        screen.finish()
        screen = openScreen()
        assertEquals(pair, listOf(label(screen, R.id.sourceLabel), label(screen, R.id.targetLabel)))
        // The kept pair is what the recogniser is asked for (a sentence is a row once the next begins).
        microphoneHears(1, 1)
        tap(screen, R.id.lottieView)
        assertEquals(listOf("speech of 6400 bytes / [ja->zh-CHS] speech of 6400 bytes"), rows(screen))
    }

    @Test
    fun b_sentencesBecomeRowsUntilTheFreeUsesAreSpentThenTheGateShows() {
        val screen = openScreen()
        FeatureFlags.getInstance().hasFreeQuota()
        val left = FeatureFlags.getInstance().remainingFreeCount()
        microphoneHears(*IntArray(left + 1) { it + 1 })
        tap(screen, R.id.lottieView)
        // Each sentence is a row with its translation and spends one free use.
        val expected = (1..left).map { "speech of ${6400 * it} bytes / [en->en] speech of ${6400 * it} bytes" }
        assertEquals(expected, rows(screen))
        assertEquals(0, FeatureFlags.getInstance().remainingFreeCount())

        tap(screen, R.id.lottieView)
        val gate = ShadowDialog.getLatestDialog()
        assertTrue(gate is FreeFinishWarnDialog && gate.isShowing)
    }

    @Test
    fun c_aSecondTapStopsListening() {
        val screen = openScreen()
        microphoneHears(1, 2)
        tap(screen, R.id.lottieView)
        assertEquals(listOf("speech of 6400 bytes / [en->en] speech of 6400 bytes"), rows(screen))
        // While listening the sentence being heard shows in place of the language pair.
        val heard = screen.findViewById<TextView>(R.id.sourceView)
        assertTrue(heard.isShown)
        assertEquals("speech of 12800 bytes", heard.text.toString())
        assertFalse(screen.findViewById<View>(R.id.sourceLabel).isShown)

        tap(screen, R.id.lottieView)
        // The sentence still being heard becomes a row, and the listening animation ends.
        assertEquals("speech of 12800 bytes / [en->en] speech of 12800 bytes", rows(screen).last())
        assertFalse(screen.findViewById<LottieAnimationView>(R.id.lottieView).isAnimating)
        // Back, shown outside selection, closes the screen.
        assertTrue(screen.findViewById<View>(R.id.backButton).isShown)
        tap(screen, R.id.backButton)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun d_aRowIsSelectedSharedAndDeleted() {
        val screen = openScreen()
        microphoneHears(1, 2)
        tap(screen, R.id.lottieView)
        tap(screen, R.id.lottieView)
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        // The selection bar shows only while rows are selected.
        assertFalse(screen.findViewById<View>(R.id.sourceButton).isShown)
        laidOut(list)[0].performLongClick()
        settle()
        assertTrue(screen.findViewById<View>(R.id.sourceButton).isShown)
        laidOut(list)[0].performClick()
        tap(screen, R.id.sourceButton)
        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("speech of 6400 bytes\n[en->en] speech of 6400 bytes\n", share.getStringExtra(Intent.EXTRA_TEXT))

        tap(screen, R.id.swapButton)
        assertEquals(listOf("speech of 12800 bytes / [en->en] speech of 12800 bytes"), rows(screen))
    }
}

/** Robolectric plays an INFINITE ValueAnimator only once more; here it repeats as on a device. */
@Implements(ValueAnimator::class)
class LoopingValueAnimator : ShadowValueAnimator() {
    @RealObject
    private lateinit var animator: ValueAnimator

    @Implementation
    override fun setRepeatCount(count: Int) = reflector(Animator::class.java, animator).setRepeatCount(count)

    @ForType(ValueAnimator::class)
    interface Animator {
        @Direct
        fun setRepeatCount(count: Int)
    }
}
