/*
 * Defers starting a purchase of one SKU from the detainment screen until run is called.
 */
package com.raltevo.simple

import com.alvolor.android.menu.module.detainment.DetainmentVipActivity

class DetainmentRunnable(
    private val activity: DetainmentVipActivity,
    private val item: SkuInfo
) : Runnable {
    override fun run() {
        DetainmentVipActivity.startPurchase(activity, item)
    }
}
