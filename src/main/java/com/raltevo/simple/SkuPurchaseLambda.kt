/*
 * For a cuTag, builds a countdown updater and a price callback for the detail's sku, then fetches
 * the price with the yen sign; a null sku fetches nothing.
 */
package com.raltevo.simple

import com.alvolor.android.menu.bean.sub.SkuDetail
import com.alvolor.android.menu.module.multiple.MultipleProductActivity

/**
 * 按 cuTag 加载 SKU 价格
 */
class SkuPurchaseLambda(
    private val detail: SkuDetail,
    private val activity: MultipleProductActivity
) : (String) -> Unit {
    override fun invoke(cuTag: String) {
        val sku = detail.sku
        val updateSkuDetailUi = SkuCountdownUpdater(cuTag, activity, detail)
        val priceLoadingUi = SkuPriceCallback2(sku, "page1", updateSkuDetailUi)
        if (sku != null) {
            PriceFetcher.fetch(sku, CurrencySymbols.symbolOf('\u00a5'), priceLoadingUi)
        }
    }
}
