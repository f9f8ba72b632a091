/*
 * When invoked, this asks SimplePage2Activity to select the sku of the SkuDetail given at
 * construction, using the given activity instance.
 */
package com.raltevo.simple

import com.alvolor.android.menu.bean.sub.SkuDetail
import com.alvolor.android.menu.module.multiple.simple.SimplePage2Activity

/**
 * 选择商品事件
 */
class SkuSelectAction(private val activity: SimplePage2Activity, private val skuDetail: SkuDetail) : Function0<Unit> {
    override fun invoke() {
        SimplePage2Activity.selectSku(activity, skuDetail.sku)
    }
}
