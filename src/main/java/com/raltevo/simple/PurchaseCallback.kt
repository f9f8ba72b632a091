package com.raltevo.simple

import com.alvolor.android.menu.module.detainment.DetainmentVipActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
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

        val handler = PurchaseResultHandler(
            pageTag = "single_product_page",
            activity = activity,
            messageReceived = mSingleProductId,
            productId = mProductId
        )
        // User info is reloaded on the main dispatcher, and handler receives the outcome for the
        // single product page.
        AppDispatchers.scope.launch(
            AppDispatchers.context + Dispatchers.Main
        ) {
            UserInfoLoader(
                silenceRequestCallback = handler
            )
        }
    }
}
