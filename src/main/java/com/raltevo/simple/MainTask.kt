/*
 * Runnable for MainActivity whose action code picks the step: 0 unselects the third tab, 1 opens
 * camera translation, any other value unselects the fourth tab.
 */
package com.raltevo.simple

import android.content.Intent
import com.alvolor.android.menu.MainActivity
import com.alvolor.android.menu.module.camera.preview.CameraTranslationActivity

class MainTask(
    private val activity: MainActivity,
    private val action: Int
) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                activity.setThirdTabSelected(false)
            }
            1 -> {
                activity.startActivity(Intent(activity, CameraTranslationActivity::class.java))
                // Posts a LaunchRunnable with code 2 to run 500 ms later.
                MainHandler.handler.postDelayed(LaunchRunnable(activity, 2), 500L)
            }
            else -> {
                activity.setFourthTabSelected(false)
            }
        }
    }
}
