package com.raltevo.simple

import android.graphics.Color
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Window styles of the app's screens: content under a transparent status bar, dark or light
 * status bar icons, and the immersive splash.
 */
object WindowStyleUtils {

    /**
     * Lets the content draw under a transparent status bar; [darkIcons] picks dark status bar
     * icons for light pages.
     */
    @JvmStatic
    fun applyWindowStyle(window: Window, darkIcons: Boolean) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        setStatusBarDarkMode(window, darkIcons)
    }

    @JvmStatic
    fun setDecorFitsSystemWindows(window: Window, decorFitsSystemWindows: Boolean) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows)
    }

    @JvmStatic
    fun setStatusBarDarkMode(window: Window, darkIcons: Boolean) {
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = darkIcons
    }

    /**
     * Hides the status and navigation bars; a swipe shows them for a moment.
     */
    @JvmStatic
    fun setImmersive(window: Window, immersive: Boolean) {
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        if (immersive) {
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            controller.hide(WindowInsetsCompat.Type.systemBars())
        } else {
            controller.show(WindowInsetsCompat.Type.systemBars())
        }
    }
}
