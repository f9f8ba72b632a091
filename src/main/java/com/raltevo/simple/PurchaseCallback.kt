package com.raltevo.simple

import com.alvolor.android.menu.module.detainment.DetainmentVipActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * 购买回调
 */
class PurchaseCallback(
    private val activity: DetainmentVipActivity,
    mMessageReceived: String,
    private val mSingleProductId: String,
    private val mProductId: Ref.ObjectRef<String>
) : (SkuInfo) -> Unit {
    override fun invoke(data: SkuInfo) {
        // The result can arrive after the page has closed; in that case nothing is loaded for a
        // finishing or destroyed activity.
        if (activity.isFinishing || activity.isDestroyed) return

        val handler = DetainmentPaySuccessHandler(
            activity = activity,
            pageType = "single_product_page",
            productId = mSingleProductId,
            priceRef = mProductId
        )
        // User info is reloaded from the server (which stores the VIP state), and handler
        // receives the outcome on the main dispatcher.
        AppDispatchers.scope.launch(
            AppDispatchers.context + Dispatchers.Main
        ) {
            val userInfo = withContext(Dispatchers.IO) { UserInfoManager.toUserInfo(PaySdkCore.fetchUserInfo()) }
            handler(userInfo)
        }
    }
}
