/*
 * When run, asks MultipleProductActivity for its pay channel, resolves the SKU detail's pay SKU
 * for that channel, and calls startPay with the source only when that SKU exists.
 */
package com.raltevo.simple

import com.alvolor.android.menu.bean.sub.SkuDetail
import com.alvolor.android.menu.module.multiple.MultipleProductActivity
import java.util.Objects

class PurchaseRunnable(
    private val activity: MultipleProductActivity,
    private val skuDetail: SkuDetail,
    private val source: String
) : Runnable {
    override fun run() {
        val payChannel = MultipleProductActivity.getPayWay(activity)
        val paySku = skuDetail.getPaySku(payChannel)
        Objects.toString(paySku)
        
        if (paySku != null) {
            MultipleProductActivity.startPay(activity, paySku, source)
        }
    }
}
