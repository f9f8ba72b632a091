/*
 * Callback that takes a display price and, when skuDetail has a sku, passes
 * PriceFormatter.changeF2Y of its subscribePrice to a FreeTrialTextFormatter built from the same
 * inputs; with a null sku it does nothing.
 */
package com.raltevo.simple

import com.alvolor.android.menu.bean.sub.SkuDetail
import kotlin.jvm.internal.Ref

class SubscribePriceHandler(
    private val skuDetail: SkuDetail,
    private val priceRef: Ref.ObjectRef<String>,
    private val pageSource: String,
    private val pageType: String
) :
    Function1<String, Unit> {
    override fun invoke(showPrice: String) {
        val skuBean = skuDetail
        val sku = skuBean.sku

        val block = FreeTrialTextFormatter(priceRef, showPrice, skuBean,pageSource,pageType)
        if (sku != null) {
            val openCost = PriceFormatter.changeF2Y(sku.subscribePrice.toString())
            block.invoke(openCost)
        }
    }
}
