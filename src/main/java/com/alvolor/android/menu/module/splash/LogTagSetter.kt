/*
 * Exposes a function object that stores any tag it is given into
 * VipCountDownTimeManager.vipSkuTag.
 */
package com.alvolor.android.menu.module.splash

import com.raltevo.simple.VipCountDownTimeManager

object LogTagSetter : (String) -> Unit {
    override fun invoke(tag: String) {
        VipCountDownTimeManager.vipSkuTag = tag
    }
}
