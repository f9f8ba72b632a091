package com.raltevo.simple

import com.alvolor.android.menu.module.multiple.simple.SimplePage2Activity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 收到订单后在 appScope 中启动处理协程
 */
class SimplePageLambda(
    private val state: SkuInfo,
    private val activity: SimplePage2Activity
) : (SkuInfo) -> Unit {
    override fun invoke(generatedOrder: SkuInfo) {
        // A new handler is made for each order; it holds the captured state and the activity.
        val handler = PurchaseSuccessHandler2(state, activity)
        // The user info is fetched again from the server (which stores the VIP state) before the
        // handler runs.
        AppScope.scope.launch(
            AppScope.context.plus(DispatcherProvider.dispatcher)
        ) {
            val userInfo = withContext(Dispatchers.IO) { UserInfoManager.toUserInfo(PaySdkCore.fetchUserInfo()) }
            handler(userInfo)
        }
    }
}
