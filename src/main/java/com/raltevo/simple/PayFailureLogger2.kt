/*
 * Failure callback for a VIP purchase that shows a cancel or error toast and then reports a
 * pay_fail analytics event carrying the page, source and product captured at construction.
 */
package com.raltevo.simple

import android.os.Bundle
import com.realtime.translator.R
import com.alvolor.android.menu.module.vip.VipSingleItemActivity
import kotlin.jvm.internal.Ref

class PayFailureLogger2(
    private val activity: VipSingleItemActivity,
    private val payment: SkuInfo,
    private val pageType: String,
    private val source: String,
    private val productId: String,
    private val priceRef: Ref.ObjectRef<String>
) : Function3<SkuInfo, Int, String, Unit> {

    override fun invoke(skuInfo: SkuInfo, code: Int, reason: String) {
        // A finishing or destroyed activity ends the call before any toast or analytics event.
        if (activity.isFinishing || activity.isDestroyed) return

        // -2 表示用户取消支付
        val toastRes = if (code == -2) {
            // Only a cancelled payment whose payType is 4 triggers the detainment price check.
            if (payment.payType == 4) {
                DetainmentManager.checkDetainPrice(payment.price)
            }
            R.string.ts_pay_cancel
        } else {
            R.string.ts_vip_pay_error
        }
        ToastUtils.show(toastRes)

        // The price is read from the shared Ref only now, so it reflects whatever was last stored
        // there before the failure.
        val price = priceRef.element
        val params = buildBundle(
            pageType = pageType,
            source = source,
            productId = productId,
            reason = code.toString(),
            price = price
        )
        AnalyticsReporter3.reportEventWithBundle(AppContext.application, "pay_fail", params)
    }

    private fun buildBundle(
        pageType: String,
        source: String,
        productId: String,
        reason: String,
        price: String
    ): Bundle = Bundle().apply {
        putString("page", pageType)
        putString("source", source)
        putString("product_id", productId)
        putString("reason", reason)
        putString("price", price)
    }
}
