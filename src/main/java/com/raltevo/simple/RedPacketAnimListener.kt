package com.raltevo.simple

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.alvolor.android.menu.module.vip.VipSingleItemActivity

/** The single-product page's red-packet animation hides itself once it has played. */
class RedPacketAnimListener(private val activity: VipSingleItemActivity) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        activity.binding?.group?.visibility = View.GONE
    }
}
