/*
 * Finishes the splash startup step with an optional SKU detail. When a SKU is present, it reports
 * the SKU's formatted price through SkuPriceCallback2 to LogTagSetter and stores a down price. It
 * then marks the activity ready and tries to launch the main screen.
 */
package com.raltevo.simple

import com.alvolor.android.menu.bean.sub.SkuDetail
import com.alvolor.android.menu.module.splash.LogTagSetter
import com.alvolor.android.menu.module.splash.SplashActivity

class SplashSkuCoroutine(
    val activity: SplashActivity,
    val detail: SkuDetail?,
) {
    suspend operator fun invoke() {
        activity.startupDone = true
        detail?.let {
            it.isEnable()
            val sku = it.sku
            val onPrice: (String) -> Unit = SkuPriceCallback2(sku, "page4", LogTagSetter)
            if (sku != null) {
                onPrice("\u00a5${sku.getPrice().toString().pencePrice()}")
                // The down price is the price minus the actual price, divided by 100.0. For
                // example, 2800 and 1800 give 10.0, which is stored as "10.0".
                val downPrice = (sku.getPrice() - sku.getActualPrice()) / 100.0
                VipCountdownPrefs.putString("down_price", downPrice.toString())
            }
            VipCountDownTimeManager.hasActiveSku()
        }
        // These two steps run whether or not detail or its sku is null.
        activity.launchReady = true
        activity.tryLaunchMain()
    }
}
