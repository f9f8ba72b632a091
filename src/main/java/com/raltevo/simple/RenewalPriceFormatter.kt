/*
 * Fills the string_automatic_price resource with the given price and the SKU's renewalPeriod, then
 * hands the text to the dialog's setPrice.
 */
package com.raltevo.simple

import com.realtime.translator.R
import com.alvolor.android.menu.bean.sub.SkuDetail

class RenewalPriceFormatter(
    val dialog: RenewProtocolDialog,
    val detail: SkuDetail
) : (String) -> Unit {

    override fun invoke(subPrice: String) {
        val priceText = AppContext.context.getString(
            R.string.string_automatic_price,
            subPrice,
            detail.renewalPeriod
        )
        dialog.setPrice(priceText)
    }
}
