package com.raltevo.simple

import com.alvolor.android.menu.module.multiple.MultipleProductActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A payment of the multiple-product page went through: the user info is fetched again from the
 * server (which stores the VIP state), then [PurchaseSuccessHandler] reports and closes the page.
 */
class PaySuccessAction(
    private val activity: MultipleProductActivity,
    private val sku: SkuInfo,
    private val source: String
) : (SkuInfo) -> Unit {
    override fun invoke(paid: SkuInfo) {
        if (activity.isFinishing || activity.isDestroyed) return
        AppScope.scope.launch(AppScope.context + Dispatchers.Main) {
            val userInfo = withContext(Dispatchers.IO) { UserInfoManager.toUserInfo(PaySdkCore.fetchUserInfo()) }
            PurchaseSuccessHandler(sku, activity, source).invoke(userInfo)
        }
    }
}
