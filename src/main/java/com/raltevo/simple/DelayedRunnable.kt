package com.raltevo.simple

import android.content.Intent
import com.alvolor.android.menu.MainActivity
import com.alvolor.android.menu.module.document.DocumentTransActivity
import com.alvolor.android.menu.module.simultaneous.SimultaneousTranslationActivity

/**
 * The main screen's delayed tab work: 0 opens document translation and clears its tab 500 ms
 * later, 1 clears the fourth tab, any other value opens simultaneous interpretation.
 */
class DelayedRunnable(
    private val activity: MainActivity,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                activity.startActivity(Intent(activity, DocumentTransActivity::class.java))
                MainHandler.handler.postDelayed(MainTask(activity, 0), 500L)
            }
            1 -> activity.setFourthTabSelected(false)
            else -> activity.startActivity(Intent(activity, SimultaneousTranslationActivity::class.java))
        }
    }
}
