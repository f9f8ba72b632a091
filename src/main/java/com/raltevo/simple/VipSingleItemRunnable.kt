/*
 * A Runnable that defers a payment start. When run, it passes the stored activity, SKU, text and
 * flag to VipSingleItemActivity.startPayment.
 */
package com.raltevo.simple

import com.alvolor.android.menu.module.vip.VipSingleItemActivity

class VipSingleItemRunnable(
    private val activity: VipSingleItemActivity,
    private val item: SkuInfo,
    private val text: String,
    private val enabled: Boolean
) : Runnable {
    override fun run() {
        VipSingleItemActivity.startPayment(activity, item, text, enabled)
    }
}
