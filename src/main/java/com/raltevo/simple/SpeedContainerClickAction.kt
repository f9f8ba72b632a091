/*
 * Resets the seek bar and then reuses SpeedChangeListener's final-progress handling, so the reset
 * is saved and compared with the original rate just like a drag.
 */
package com.raltevo.simple

import com.alvolor.android.menu.module.setting.SettingFragment
import android.view.View

/** Tapping the play-speed row puts the speed back to normal (1.0). */
class SpeedContainerClickAction(private val fragment: SettingFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val seekBar = fragment.binding?.playSpeedSeekBar ?: return
        seekBar.mProgress = 1.0f
        seekBar.initConfigByPriority()
        // fromUser must be true; with false the handler returns before saving.
        SpeedChangeListener(fragment).getProgressOnFinally(seekBar, seekBar.progress, seekBar.progressFloat, true)
    }
}
