/*
 * When invoked, sets the activity's purchaseTask to a new SkuSelectTask for the given SkuDetail,
 * passing 1 as the third argument.
 */
package com.raltevo.simple

import com.alvolor.android.menu.bean.sub.SkuDetail
import com.alvolor.android.menu.module.multiple.simple.SimplePage2Activity

class PurchaseCallbackSetter(private val activity: SimplePage2Activity, private val skuDetail: SkuDetail) : () -> Unit {

    override fun invoke() {
        activity.apply {
            this.purchaseTask = SkuSelectTask(this, skuDetail, 1)
        }
    }

}
