package com.raltevo.simple

import com.alvolor.android.menu.module.vip.VipSingleItemActivity

/** Closing the auto-renew purchase success dialog closes the single-product page. */
class AutoVipDismissAction(private val activity: VipSingleItemActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
