/*
 * Handles a failed or cancelled payment. It shows a toast, and then records the failure together
 * with the order's price.
 */
package com.raltevo.simple

import com.realtime.translator.R
import com.alvolor.android.menu.module.multiple.simple.SimplePage2Activity

/**
 * 支付结果回调
 */
class PayResultCallback(
        private val order:SkuInfo,
        private val activity: SimplePage2Activity,
):(SkuInfo,Int,String)->Unit{
    override fun invoke(skuInfo: SkuInfo, resultStatus: Int, responseBody: String) {
        // Status -2 gets the cancel text, and orders with payType 4 also go through the
        // detain-price check. Any other status gets the generic error text.
        if(resultStatus == -2){
            if (order.payType==4){
                DetainmentManager.checkDetainPrice(order.showPrice)
            }
            R.string.ts_pay_cancel
        } else {
            R.string.ts_vip_pay_error
        }.let { message ->
            ToastUtils.show(message)
        }
        if (order!=null){
            val skuPrice = PriceFormatter.changeF2Y(order.showPrice.toString())
            PayFailureLogger(this.activity,order,resultStatus).invoke(skuPrice)
        }
    }
}
