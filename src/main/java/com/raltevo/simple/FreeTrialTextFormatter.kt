/*
 * Callback that takes a subscription price and writes into the shared resultRef the localized
 * free-trial text built from the plan name, SKU name, price, renewal period and both notes.
 */
package com.raltevo.simple

import com.realtime.translator.R
import com.alvolor.android.menu.bean.sub.SkuDetail
import kotlin.jvm.internal.Ref

class FreeTrialTextFormatter(
    val resultRef: Ref.ObjectRef<String>,
    val planName: String,
    val skuDetail: SkuDetail,
    val freeNote: String,
    val renewNote: String,
) : (String) -> Unit {
    override fun invoke(subPrice: String) {
        resultRef.element = AppContext.context.getString(
            R.string.ts_single_sub_bottom_free_info,
            planName,
            skuDetail.sku.name,
            subPrice,
            skuDetail.renewalPeriod,
            freeNote,
            renewNote,
        )
    }
}
