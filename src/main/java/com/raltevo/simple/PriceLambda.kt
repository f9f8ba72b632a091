/*
 * Receives a formatted subscription price, builds the automatic-renewal text from it and the SKU's
 * renewal period, and shows that text in the dialog.
 */
package com.raltevo.simple

import com.realtime.translator.R
import com.alvolor.android.menu.bean.sub.SkuDetail

class PriceLambda(
    val mActivity: RenewProtocolDialog,
    val mDetail: SkuDetail
) :
    Function1<String, Unit> {
    override fun invoke(subPrice: String) {
        val format: String = AppContext.context.getString(
            R.string.string_automatic_price,
            subPrice, mDetail.renewalPeriod
        )
        mActivity.setPrice(format)
    }
}
