package com.alvolor.android.menu

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alvolor.android.menu.module.splash.SplashActivity
import com.raltevo.simple.PrivacyConfig
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The non-blank texts that [view] shows, in layout order. */
fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/**
 * Runs the main looper in step with the clock (so the splash's 5-second fallback keeps real time)
 * while the HTTP threads work, until [started] has started a screen.
 */
fun waitForStart(started: Activity, seconds: Int = 20): Intent {
    repeat(seconds * 10) {
        shadowOf(started).nextStartedActivity?.let { return it }
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        Thread.sleep(100)
    }
    throw AssertionError("${started.javaClass.simpleName} started nothing")
}

/** Runs the main looper in step with the clock while other threads work, until [done]. */
fun until(what: String = "the screen", seconds: Int = 20, done: () -> Boolean) {
    repeat(seconds * 10) {
        if (done()) return
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        Thread.sleep(100)
    }
    throw AssertionError("timed out waiting for $what")
}

/** Runs the main looper in step with the clock for [seconds] while other threads work. */
fun settle(seconds: Int = 2) = repeat(seconds * 10) {
    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    Thread.sleep(100)
}

/**
 * The launcher with the consent given: the splash logs a visitor in and opens the main screen,
 * whose clock is then run past the entries' click debounce.
 */
fun launchToMain(): MainActivity {
    val app = RuntimeEnvironment.getApplication()
    PrivacyConfig.getInstance().putBoolean("flutter.agree_cn_privacy", true)
    val splash = Robolectric.buildActivity(SplashActivity::class.java,
        app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
    val main = Robolectric.buildActivity(MainActivity::class.java, waitForStart(splash)).setup().get()
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    return main
}

/** Taps [entry] on [from] and opens the [screen] that the tap starts, passing over other screens started first. */
fun <T : Activity> openFrom(from: Activity, entry: Int, screen: Class<T>): T {
    from.findViewById<View>(entry).performClick()
    var intent: Intent? = null
    until(screen.simpleName) {
        intent = generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == screen.name }
        intent != null
    }
    return Robolectric.buildActivity(screen, intent).setup().get()
}
