package com.raltevo.simple

import com.alvolor.android.menu.bean.sub.SkuDetail
import com.alvolor.android.menu.module.multiple.MultipleProductActivity

/**
 * One countdown tick of a sku: with cuTag (the selected sku's tag) the timer's own sku is priced,
 * and SkuDetailUpdater shows the remaining [millis] only when both tags are the same sku.
 */
class PriceCallbackB(
    private val detail: SkuDetail,
    private val activity: MultipleProductActivity,
    private val millis: Long
) : (String) -> Unit {
    override fun invoke(cuTag: String) {
        val sku = detail.sku
        val callback = SkuPriceCallback2(sku, "page1", SkuDetailUpdater(cuTag, activity, detail, millis))
        if (sku != null) {
            PriceFetcher.fetch(sku, CurrencySymbols.symbolOf('\u00a5'), callback)
        }
    }
}
