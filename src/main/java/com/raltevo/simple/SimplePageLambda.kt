package com.raltevo.simple

import com.alvolor.android.menu.module.multiple.simple.SimplePage2Activity

/**
 * 收到订单后在 appScope 中启动处理协程
 */
class SimplePageLambda(
    private val state: Order,
    private val activity: SimplePage2Activity
) : (Order) -> Unit {
    override fun invoke(generatedOrder: Order) {
        // A new handler is made for each order; it holds the captured state and the activity.
        val handler = PurchaseSuccessHandler2(state, activity)
        appScope.launch(
            appContext.plus(DispatcherHolder.dispatcher),
            block = UserInfoLoader(null, handler)
        )
    }
}
