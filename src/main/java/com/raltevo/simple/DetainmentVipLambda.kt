/*
 * Zero-argument callback that starts the purchase of the stored SKU from the stored
 * DetainmentVipActivity.
 */
package com.raltevo.simple

import com.alvolor.android.menu.module.detainment.DetainmentVipActivity

class DetainmentVipLambda(
    private val activity: DetainmentVipActivity,
    private val request: SkuInfo
) : Function0<Unit> {

    override fun invoke() {
        DetainmentVipActivity.startPurchase(activity, request)
    }
}
