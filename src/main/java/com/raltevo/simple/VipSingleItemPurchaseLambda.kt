/*
 * No-argument function object that, when invoked, starts payment in VipSingleItemActivity with its
 * SKU, source and dialog flag.
 */
package com.raltevo.simple

import com.alvolor.android.menu.module.vip.VipSingleItemActivity

class VipSingleItemPurchaseLambda(
    private val activity: VipSingleItemActivity,
    private val sku: SkuInfo,
    private val source: String,
    private val showDialog: Boolean
) : () -> Unit {
    override fun invoke() {
        VipSingleItemActivity.startPayment(activity, sku, source, showDialog)
    }
}
