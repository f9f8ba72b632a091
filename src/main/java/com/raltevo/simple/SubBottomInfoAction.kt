/*
 * Given a price, formats the bottom-info string from it, the SKU's renewal period and the cycle
 * and price texts, storing it in the shared reference.
 */
package com.raltevo.simple

import com.realtime.translator.R
import com.alvolor.android.menu.bean.sub.SkuDetail
import kotlin.jvm.internal.Ref

class SubBottomInfoAction(
    private val subPriceRef: Ref.ObjectRef<String>,
    private val skuDetail: SkuDetail,
    private val cycleText: String,
    private val priceText: String
) : (String) -> Unit {
    override fun invoke(price: String) {
        subPriceRef.element = AppContext.context.getString(
            R.string.ts_single_sub_bottom_info,
            price,
            skuDetail.renewalPeriod,
            cycleText,
            priceText
        )
    }
}
