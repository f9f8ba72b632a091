/*
 * Runs a countdown to endTimeMillis for the detainment VIP screen. It writes four formatted
 * strings into the screen's texts every 10ms and finishes the activity when time runs out.
 */
package com.raltevo.simple

import android.os.CountDownTimer
import com.alvolor.android.menu.module.detainment.DetainmentVipActivity
import kotlin.math.max

class VipCountdownCoroutine(private val endTimeMillis: Long,
                            private val activity: DetainmentVipActivity
) {
    private class VipCountdownTimer(
        private val activity: DetainmentVipActivity,
        countDownTime: Long
    ) : CountDownTimer(countDownTime, 10L) {
        override fun onFinish() {
            activity.finish()
        }

        override fun onTick(millisUntilFinished: Long) {
            val showTimeList =
                CountdownFormatter.getCountDownTime(millisUntilFinished)

            // Ticks that arrive after the activity is finishing or destroyed change no views.
            activity.takeIf {
                !it.isFinishing && !it.isDestroyed
            }?.apply {
                binding?.apply {
                    priceText.text = showTimeList[0]
                    discountText.text = showTimeList[1]
                    noteText.text = showTimeList[2]
                    originalPriceText.text = showTimeList[3]
                }
            }
        }
    }

    internal fun start() {
        // A past end time clamps to 0. For example, an end 5000ms away gives a 5010ms timer below.
        val countDownTime = max(endTimeMillis - System.currentTimeMillis(), 0L)
        // An end time of 0 closes the screen at once without starting a timer.
        if (endTimeMillis == 0L) {
            activity.finish()
            return
        }
        activity.countDownTimer = VipCountdownTimer(
            activity,
            countDownTime + 10L
        )
        activity.countDownTimer?.start()
    }
}
