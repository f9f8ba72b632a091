/*
 * Decides whether to show the detainment VIP page and keeps that state in preferences through
 * DetainmentManager2. checkDetainPrice records an offer: it sets a show flag, the price and an end
 * time when the page3 SKU exists and its window is open. showDetainPageIfNeeded later clears the
 * flag if the deadline has passed or the user is VIP. If the flag, the SKU and a stored price all
 * remain, it consumes the flag and starts DetainmentVipActivity.
 */
package com.raltevo.simple

import android.app.Activity
import android.content.Context
import com.alvolor.android.menu.bean.sub.SkuDetail
import com.alvolor.android.menu.module.detainment.DetainmentVipActivity
import java.util.concurrent.TimeUnit

object DetainmentManager {

    var detainShown = false

    fun getDetainSku(): SkuDetail? {
        return try {
            SkuDataHolder.findSkuForSubPage("page3", SkuDataHolder.pendingSkus)
        } catch (e: Exception) {
            null
        }
    }

    fun checkDetainPrice(price: Long) {
        // VIP users reset the end time to 0 and clear the flag, so no offer stays pending.
        if (VipPreferences.instance.isVip()) {
            DetainmentManager2.putLong("key_detain_end_tine", 0L)
            DetainmentManager2.putBoolean("key_is_show_detain_page", false)
            return
        }

        val detainSku = getDetainSku()
        detainSku.toString()
        // A stored -1 becomes 0 unless the SKU interval is also -1, and a null interval counts as
        // not -1. Any other stored value becomes 0 when the interval is -1. For example, stored -1
        // with interval 3 gives 0 and is eligible, while -1 with -1 stays -1 and is not.
        var endTime = DetainmentManager2.getEndTime()
        if (endTime == -1L) {
            val interval = detainSku?.external?.interval
            if (interval != -1L) {
                endTime = 0L
            }
        }
        if (endTime != -1L) {
            val interval = detainSku?.external?.interval
            if (interval == -1L) {
                endTime = 0L
            }
        }

        // The window is open when the end time is 0 or a past deadline. A deadline still in the
        // future waits.
        if (detainSku != null && (endTime == 0L || (endTime > 0L && endTime < System.currentTimeMillis()))) {
            val sku = getDetainSku()
            val skuData = sku?.sku ?: return
            // The offer is recorded only when the SKU price does not exceed the given price.
            if (skuData.price > price) return

            DetainmentManager2.putBoolean("key_is_show_detain_page", true)
            DetainmentManager2.putLong("key_detain_show_price", price)
            setDetainEndTime(sku.external?.interval ?: 0L)
        }
    }

    /**
     * A positive interval counts hours from now, so 24 becomes now plus 86,400,000 ms. Zero or
     * negative values are stored unchanged.
     */
    fun setDetainEndTime(interval: Long) {
        var endTime = interval
        if (interval > 0L) {
            endTime = System.currentTimeMillis() + TimeUnit.HOURS.toMillis(interval)
        }
        DetainmentManager2.putLong("key_detain_end_tine", endTime)
    }

    fun showDetainPageIfNeeded(context: Context?, fromPage: String = "") {
        val endTime = DetainmentManager2.getEndTime()
        // An expired deadline or VIP status clears the flag before it is read below.
        if (endTime > 0L && endTime < System.currentTimeMillis()) {
            DetainmentManager2.putBoolean("key_is_show_detain_page", false)
        } else if (VipPreferences.instance.isVip()) {
            DetainmentManager2.putBoolean("key_is_show_detain_page", false)
        }

        val shouldShow = DetainmentManager2.getPreferences().getBoolean("key_is_show_detain_page", false)
        val showPrice = DetainmentManager2.getShowPrice()

        if (getDetainSku() != null && shouldShow && showPrice != -1L) {
            // The flag is cleared before navigation, so the page opens once per recorded offer.
            // With a null context the flag is still consumed.
            DetainmentManager2.putBoolean("key_is_show_detain_page", false)
            context?.let {
                ActivityNavigator.start(it, DetainmentVipActivity::class.java, "from_page", fromPage)
                (it as? Activity)?.overridePendingTransition(0, 0)
            }
        }
    }
}
