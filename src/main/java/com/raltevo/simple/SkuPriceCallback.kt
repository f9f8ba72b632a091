/*
 * Turns a price string into the automatic-renewal price text, formatted with the SKU's renewal
 * period, and hands it to the dialog's setPrice.
 */
package com.raltevo.simple

import com.realtime.translator.R
import com.alvolor.android.menu.bean.sub.SkuDetail

class SkuPriceCallback(
    private val callback: RenewProtocolDialog,
    private val skuDetail: SkuDetail
) : (String) -> Unit {
    override fun invoke(price: String) {
        val autoPrice = AppContext.context.getString(
            R.string.string_automatic_price,
            price,
            skuDetail.renewalPeriod
        )
        callback.setPrice(autoPrice)
    }
}
