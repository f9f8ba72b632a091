package com.raltevo.simple

import android.os.Bundle
import com.alvolor.android.menu.module.multiple.simple.SimplePage2Activity

/** Reports a purchase of the simple paywall page (pay_subscribe) with the price shown. */
class PriceReporter(private val activity: SimplePage2Activity, private val order: SkuInfo) : (String) -> Unit {
    override fun invoke(price: String) {
        val bundle = Bundle()
        bundle.putString("page", "multiple_product_page_2")
        bundle.putString("source", activity.source)
        bundle.putString("product_id", order.productId)
        bundle.putString("price", price)
        AnalyticsReporter3.reportEventWithBundle(AppContext.context, "pay_subscribe", bundle)
    }
}
