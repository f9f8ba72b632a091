package com.raltevo.simple

import com.alvolor.android.menu.module.vip.VipSingleItemActivity

/** Closing the lifetime purchase success dialog closes the single-product page. */
class ForeverVipDismissAction(private val activity: VipSingleItemActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
