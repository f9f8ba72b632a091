package com.raltevo.simple

import android.os.Bundle
import com.alvolor.android.menu.module.detainment.DetainmentVipActivity
import com.realtime.translator.R
import kotlin.jvm.internal.Ref

/**
 * A purchase of the retention page failed or was cancelled (-2): a toast, and the pay_fail event
 * with the reason code and the price read when the failure happens.
 */
class PurchaseFailureListener(
    private val activity: DetainmentVipActivity,
    private val pageType: String,
    private val productId: String,
    private val priceRef: Ref.ObjectRef<String>
) : (SkuInfo, Int, String) -> Unit {
    override fun invoke(sku: SkuInfo, code: Int, msg: String) {
        if (activity.isFinishing || activity.isDestroyed) return
        ToastUtils.show(if (code == -2) R.string.ts_pay_cancel else R.string.ts_vip_pay_error)
        val bundle = Bundle()
        bundle.putString("page", pageType)
        bundle.putString("source", "unpaid_page")
        bundle.putString("product_id", productId)
        bundle.putString("reason", code.toString())
        bundle.putString("price", priceRef.element)
        AnalyticsReporter3.reportEventWithBundle(AppContext.context, "pay_fail", bundle)
    }
}
