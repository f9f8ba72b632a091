/*
 * Wraps Android's CountDownTimer. Each start cancels the previous timer, sends onStartTick with
 * the full time, then forwards every tick and the finish to the callback held at that moment.
 * Setting a callback starts the countdown, and cancel stops it.
 */
package com.raltevo.simple

import android.os.CountDownTimer

/** A countdown of totalMillis that reports every intervalMillis to its Callback, from the moment a Callback is set. */
class CountDownTimer2(private val totalMillis: Long, private val intervalMillis: Long) {

    abstract class Callback {
        open fun onStartTick(millisUntilFinished: Long) {}
        open fun onTick(millisUntilFinished: Long) {}
        open fun onFinish() {}
    }

    private var callback: Callback? = null
    private var timer: CountDownTimer? = null

    fun setListener(callback: Callback?) {
        this.callback = callback
        start()
    }

    fun start(callback: Callback?) = setListener(callback)

    fun start() {
        timer?.cancel()
        callback?.onStartTick(totalMillis)
        timer = object : CountDownTimer(totalMillis, intervalMillis) {
            override fun onTick(millisUntilFinished: Long) {
                callback?.onTick(millisUntilFinished)
            }

            override fun onFinish() {
                callback?.onFinish()
            }
        }.start()
    }

    /**
     * Android's timer sends no onFinish after cancel, and start can run the countdown again from
     * the full time.
     */
    fun cancel() {
        timer?.cancel()
        timer = null
    }
}
