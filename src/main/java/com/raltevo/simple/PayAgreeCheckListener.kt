package com.raltevo.simple

import com.alvolor.android.menu.bean.sub.SkuDetail
import com.alvolor.android.menu.module.multiple.simple.SimplePage2Activity

/** Agreeing in the simple paywall page's agreement dialog ticks the agreement and buys the sku. */
class PayAgreeCheckListener(
    private val binding: ActivitySimplePage2Binding,
    private val activity: SimplePage2Activity,
    private val detail: SkuDetail
) : () -> Unit {
    override fun invoke() {
        binding.agreementCheck.isSelected = true
        MainHandler.handler.postDelayed(SkuSelectTask(activity, detail, 0), 300L)
    }
}
