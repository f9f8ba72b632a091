/*
 * When invoked, it stores a VipSingleItemRunnable built from its four values as the activity's
 * pending action, without running it.
 */
package com.raltevo.simple

import com.alvolor.android.menu.module.vip.VipSingleItemActivity

class InitPresenterAction(
    val act: VipSingleItemActivity,
    val subscribeInfo: SkuInfo,
    val pageName: String,
    val isVipSuccess: Boolean
) : () -> Unit {
    override fun invoke() {
        act.pendingAction = VipSingleItemRunnable(act, subscribeInfo, pageName, isVipSuccess)
    }
}
