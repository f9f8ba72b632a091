package com.raltevo.simple

import android.os.Bundle
import com.alvolor.android.menu.module.multiple.MultipleProductActivity
import com.realtime.translator.R

/**
 * A payment of the multiple-product page failed or was cancelled (-2): a toast, and the pay_fail
 * event with the reason code.
 */
class PayFailureAction(
    private val activity: MultipleProductActivity,
    private val sku: SkuInfo,
    private val source: String
) : (SkuInfo, Int, String) -> Unit {
    override fun invoke(order: SkuInfo, code: Int, msg: String) {
        if (activity.isFinishing || activity.isDestroyed) return
        ToastUtils.show(if (code == -2) R.string.ts_pay_cancel else R.string.ts_vip_pay_error)
        val bundle = Bundle()
        bundle.putString("page", activity.pageType)
        bundle.putString("source", source)
        bundle.putString("product_id", sku.productId)
        bundle.putString("reason", code.toString())
        bundle.putString("price", activity.price)
        AnalyticsReporter3.reportEventWithBundle(AppContext.context, "pay_fail", bundle)
    }
}
