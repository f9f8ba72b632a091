package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.vip.VipSingleItemActivity

/** When the single-product page's close countdown ends, the back button shows. */
class CountdownTickListener(private val activity: VipSingleItemActivity) : CountDownTimer2.Callback() {
    override fun onFinish() {
        activity.binding?.backButton?.visibility = View.VISIBLE
    }
}
