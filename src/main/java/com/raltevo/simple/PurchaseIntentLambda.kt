/*
 * Continues a purchase once the previous step has succeeded. It builds a purchase intent request
 * for the product and price type and submits it to the IAP client, which passes success and
 * failure on to the same block. If the previous step failed, its result goes straight to block.
 */
package com.raltevo.simple

import android.app.Activity
import com.huawei.hms.iap.Iap
import com.huawei.hms.iap.entity.PurchaseIntentReq

class PurchaseIntentLambda(
    private val productId: String,
    private val type: Int,
    private val block: (Result<Boolean>) -> Unit,
    private val activity: Activity
) : (Result<Boolean>) -> Unit {
    override fun invoke(result: Result<Boolean>) {
        if (result.isSuccess) {
            val req = PurchaseIntentReq().apply {
                productId = this@PurchaseIntentLambda.productId
                priceType = this@PurchaseIntentLambda.type
                // The payload comes from the current user info, or from the SDK token when that is
                // null.
                developerPayload = PaySdkCore.userInfoFlow.value?.developerPayload
                    ?: PaySdkCore.getToken()
            }
            Iap.getIapClient(PayHelper.context)
                .createPurchaseIntent(req)
                .addOnSuccessListener(PurchaseResultCallback(activity, block, productId, type))
                .addOnFailureListener(CallbackAdapter({ block(it as Result<Boolean>) }, 2))
        } else block(result)
    }
}
