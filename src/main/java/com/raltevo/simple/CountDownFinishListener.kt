package com.raltevo.simple

/** Shows the exit dialog's remaining offer time on each tick; zeros once it ends. */
class CountDownFinishListener(private val dialog: VipExitDetainmentDialog) : CountDownTimer2.Callback() {
    override fun onTick(millisUntilFinished: Long) {
        dialog.setCountdownTexts(CountdownFormatter.getCountDownTime(millisUntilFinished))
    }

    override fun onFinish() {
        dialog.setCountdownTexts(VipCountDownTimeManager.defaultTimes)
    }
}
