/*
 * Stores on the activity a pending VipSingleItemRunnable built from the SKU, source
 * single_product_page and a false flag; nothing runs here.
 */
package com.raltevo.simple

import com.alvolor.android.menu.module.vip.VipSingleItemActivity

class VipSingleItemInitAction(
    private val activity: VipSingleItemActivity,
    private val skuInfo: SkuInfo
) : () -> Unit {
    override fun invoke() {
        activity.pendingAction = VipSingleItemRunnable(
            activity,
            skuInfo,
            "single_product_page",
            false
        )
    }
}
