/*
 * Deferred action that fetches the price of the activity's currently selected SKU, not of detail,
 * using the ¥ symbol; the result goes to a PurchaseClickAction built from detail.
 */
package com.alvolor.android.menu.module.multiple

import com.alvolor.android.menu.bean.sub.SkuDetail
import com.raltevo.simple.CurrencySymbols
import com.raltevo.simple.PriceFetcher
import com.raltevo.simple.PurchaseClickAction
import com.raltevo.simple.SkuPriceCallback2

class PriceLoaderLambda(
    private val activity: MultipleProductActivity,
    private val detail: SkuDetail
) : Function0<Unit> {
    override fun invoke() {
        val activityRef = activity
        val sku = activityRef.selectedSkuDetail?.sku
        val callback = SkuPriceCallback2(sku, "page1", PurchaseClickAction(detail, activityRef))
        // When nothing is selected, no fetch is made.
        if (sku != null) {
            PriceFetcher.fetch(sku, CurrencySymbols.symbolOf('¥'), callback)
        }
    }
}
