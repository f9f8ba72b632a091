package com.raltevo.simple

import com.alvolor.android.menu.module.setting.SettingFragment

/**
 * The play-speed seek bar: the chosen speed is stored as "key_play_speed" (read back when results
 * are read aloud) and kept for the pause report.
 */
class SpeedChangeListener(private val fragment: SettingFragment) : BubbleSeekBar.OnProgressChangedListener {
    override fun onProgressChanged(bubbleSeekBar: BubbleSeekBar, progress: Int, progressFloat: Float, fromUser: Boolean) {
        if (fromUser) fragment.adjustRate = progressFloat
    }

    override fun getProgressOnActionUp(bubbleSeekBar: BubbleSeekBar, progress: Int, progressFloat: Float) {
        fragment.adjustRate = progressFloat
    }

    override fun getProgressOnFinally(bubbleSeekBar: BubbleSeekBar, progress: Int, progressFloat: Float, fromUser: Boolean) {
        // The initial value (fromUser false) is not a change.
        if (!fromUser) return
        AppConfigSp.instance.getPreferences().edit().putFloat("key_play_speed", progressFloat).apply()
        fragment.adjustRate = progressFloat
        fragment.rateChanged = progressFloat != fragment.originalRate
    }
}
