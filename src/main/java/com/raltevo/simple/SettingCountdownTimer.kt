/*
 * Counts down on SettingFragment with a 10 ms tick, writing day, hour, minute and second text, and
 * hides the banner when the time runs out.
 */
package com.raltevo.simple

import android.os.CountDownTimer
import com.alvolor.android.menu.module.setting.SettingFragment

internal class SettingCountdownTimer(
    private val fragment: SettingFragment,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 10) {

    override fun onTick(millisUntilFinished: Long) {
        val countdownTime = CountdownFormatter.getCountDownTime(millisUntilFinished)
        // Ticks that arrive after the fragment is destroyed are skipped.
        if (!fragment.isDestroyed) {
            val b = fragment.binding
            b?.dayText?.text = countdownTime[0]
            b?.hourText?.text = countdownTime[1]
            b?.minuteText?.text = countdownTime[2]
            b?.secondText?.text = countdownTime[3]
        }
    }

    /**
     * This path has no isDestroyed check.
     */
    override fun onFinish() {
        fragment.setBannerVisible(false)
    }
}
