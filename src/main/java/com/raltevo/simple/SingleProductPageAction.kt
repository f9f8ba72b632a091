/*
 * A no-argument callback that starts payment for the held SkuInfo from the given activity, tagged
 * "single_product_page" and passing false.
 */
package com.raltevo.simple

import com.alvolor.android.menu.module.vip.VipSingleItemActivity

class SingleProductPageAction(
    private val activity: VipSingleItemActivity,
    private val source: SkuInfo
) : Function0<Unit> {
    override fun invoke() {
        VipSingleItemActivity.startPayment(activity, source, "single_product_page", false)
    }
}
