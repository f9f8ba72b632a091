/*
 * Given a tag, fetches the price of the detail's SKU with a fixed currency symbol and sends the
 * result to a callback tied to that tag and the activity.
 */
package com.raltevo.simple

import com.alvolor.android.menu.bean.sub.SkuDetail
import com.alvolor.android.menu.module.multiple.DefaultSelectionHandler
import com.alvolor.android.menu.module.multiple.MultipleProductActivity

class PurchaseClickAction(val detail: SkuDetail, val activity: MultipleProductActivity) : (String) -> Unit {
    override fun invoke(cuTag: String) {
        val sku = detail.sku
        val handler = DefaultSelectionHandler(cuTag, activity)
        val callback = SkuPriceCallback2(sku, "page1", handler)
        // With a null SKU the callback is built but no fetch happens.
        if (sku != null) {
            PriceFetcher.fetch(sku, CurrencySymbols.symbolOf('\u00a5'), callback)
        }
    }
}
