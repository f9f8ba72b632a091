/*
 * Reports a pay_fail analytics event for a product on the second simple purchase page. It combines
 * the price passed in with the page source, product id and reason code fixed at construction.
 */
package com.raltevo.simple

import android.os.Bundle
import com.alvolor.android.menu.module.multiple.simple.SimplePage2Activity

internal class PayFailureLogger(
    private val activity: SimplePage2Activity,
    private val product: SkuInfo,
    private val reasonCode: Int
) : Function1<String, Unit> {
    override fun invoke(price: String) {
        val pageSource = activity.source
        val productId = product.productId
        // Sent as text, so a code of 3 becomes "3".
        val reason = reasonCode.toString()
        AnalyticsReporter3.reportEventWithBundle(
            AppContext.context,
            "pay_fail",
            Bundle().apply {
                putString("page", "multiple_product_page_2")
                putString("source", pageSource)
                putString("product_id", productId)
                putString("reason", reason)
                putString("price", price)
            }
        )
    }
}
