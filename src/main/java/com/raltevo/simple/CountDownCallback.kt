/*
 * Feeds countdown ticks to the activity: the first tick and each later tick are formatted by
 * CountdownFormatter and shown as price texts.
 */
package com.raltevo.simple

import com.alvolor.android.menu.event.MsgEvent
import com.alvolor.android.menu.module.vip.VipSingleItemActivity

class CountDownCallback(private val activity: VipSingleItemActivity) :
    CountDownTimer2.Callback() {

    override fun onStartTick(startTimes: Long) {
        val list = CountdownFormatter.getCountDownTime(startTimes)
        activity.setPriceTexts(list)
    }

    override fun onTick(times: Long) {
        val list = CountdownFormatter.getCountDownTime(times)
        activity.setPriceTexts(list)
    }

    /**
     * Posts MsgEvent(6) on the default EventBus, restores the default texts, then closes the
     * activity.
     */
    override fun onFinish() {
        org.greenrobot.eventbus.EventBus.getDefault().post(MsgEvent(6))
        val defaultTimes = VipCountDownTimeManager.defaultTimes
        activity.setPriceTexts(defaultTimes)
        activity.finish()
    }
}
