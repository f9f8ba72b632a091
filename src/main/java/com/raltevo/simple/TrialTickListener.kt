package com.raltevo.simple

/** Shows the trial exit dialog's remaining offer time on each tick; zeros once it ends. */
class TrialTickListener(private val fragment: TrialExitDialogFragment) : CountDownTimer2.Callback() {
    override fun onTick(millisUntilFinished: Long) {
        fragment.updateCountdownViews(CountdownFormatter.getCountDownTime(millisUntilFinished))
    }

    override fun onFinish() {
        fragment.updateCountdownViews(VipCountDownTimeManager.defaultTimes)
    }
}
