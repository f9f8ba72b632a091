/*
 * Robolectric tests of the app's cold start against the backend server that the base class starts
 * once for the class. Each test launches SplashActivity from the package's launcher intent. It
 * then drives the main looper in step with the clock while HTTP threads run, and checks which
 * screen is started next. The first test counts visitor users on the server to show that the
 * consent gates the visitor login, and it saves screenshots with their visible texts.
 */
package com.alvolor.android.menu

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alvolor.android.menu.module.multiple.MultipleProductActivity
import com.alvolor.android.menu.module.splash.SplashActivity
import com.raltevo.simple.AppSettings
import com.raltevo.simple.PrivacyConfig
import com.raltevo.simple.PrivacyDialog
import com.raltevo.simple.VipPreferences
import com.realtime.translator.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The program's start as a user meets it: launched from the launcher, the privacy consent, the splash
 * flow against the backend on this machine, the main screen, and the paywall a non-VIP user gets.
 * Each run saves what the screens show to target/screenshots.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStartTest : BackendTest() {

    /**
     * Read on each use, so it is always the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private fun launch(): Activity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Checking the launcher's target first proves the manifest's entry point is the splash,
        // not only that the splash works when built directly.
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        // setup() runs create, start, resume and visible, so the splash's startup work and any
        // dialog it opens have run when this returns.
        return Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
    }

    /**
     * A before/after difference of this count shows whether the splash logged a visitor in.
     */
    private fun visitors() = server.users().count { it.get("loginType").asString == "visitor" }

    private fun screenshot(activity: Activity, name: String) {
        val root = activity.window.decorView
        // coerceAtLeast(1) keeps createBitmap from throwing on a view not yet laid out, whose
        // width or height is 0.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val dir = File("target/screenshots").apply { mkdirs() }
        // The path is relative to the test's working directory, and a later shot with the same
        // name overwrites the earlier one.
        File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Logging the visible texts lets a run's output show what the screen said without opening
        // the image.
        println("$name: " + texts(root).joinToString(" | "))
    }

    @Test
    fun firstStartAsksForConsentThenReachesTheMainScreenAndThePaywall() {
        val splash = launch()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is PrivacyDialog && dialog.isShowing)
        val visitorsBefore = visitors()

        // Without the agreement nothing of the splash flow runs.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS)
        // The six seconds idled above pass the splash's 5-second fallback, so no start here means
        // the fallback also waits for the consent.
        assertNull(shadowOf(splash).nextStartedActivity)
        assertEquals(visitorsBefore, visitors())

        dialog.findViewById<View>(R.id.privacyAgree).performClick()
        // The agreement must be stored before the splash moves on.
        assertTrue(PrivacyConfig.getInstance().isPrivacyAgreed())
        val toMain = waitForStart(splash)
        assertEquals(MainActivity::class.java.name, toMain.component!!.className)
        // Exactly one new visitor: the splash logged in once, after the consent.
        assertEquals(visitorsBefore + 1, visitors())
        // The visitor's token is the one user token: the user info loaded with it is stored.
        val visitor = server.users().single { it.get("token").asString == AppSettings.token }
        // Polled, because the store may fill after the splash has already started the main screen.
        until("the user info") { VipPreferences.instance.getUserInfo()?.nickName == visitor.get("nickName").asString }
        // The default of true makes the check fail when the key is missing, so an explicit false
        // must be stored.
        assertFalse(VipPreferences.instance.getPreferences().getBoolean("key_vip_state", true))

        // Built from the very intent the splash started, so its extras reach the main screen.
        val main = Robolectric.buildActivity(MainActivity::class.java, toMain).setup().get()
        screenshot(main, "main")
        assertTrue(texts(main.window.decorView).isNotEmpty())

        // The main screen of a non-VIP user starts the paywall by itself, without any tap.
        val toPaywall = waitForStart(main)
        assertEquals(MultipleProductActivity::class.java.name, toPaywall.component!!.className)
        assertEquals("splash", toPaywall.getStringExtra("fromSource"))
        screenshot(Robolectric.buildActivity(MultipleProductActivity::class.java, toPaywall).setup().get(), "paywall")
    }

    @Test
    fun laterStartsSkipTheConsent() {
        // A returning user already has this flag stored before the launch.
        PrivacyConfig.getInstance().putBoolean("flutter.agree_cn_privacy", true)
        val splash = launch()
        // Passes when there is no dialog or the latest one is not showing.
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing != true)
        assertEquals(MainActivity::class.java.name, waitForStart(splash).component!!.className)
    }
}
