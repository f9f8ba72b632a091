/*
 * Handles a successful purchase-intent request. It stores the pending request and tries to launch
 * the payment resolution through ResolutionHelper. If that fails, it falls back to
 * startResolutionForResult with request code 61001.
 */
package com.raltevo.simple

import android.app.Activity
import com.huawei.hmf.tasks.OnSuccessListener
import com.huawei.hms.iap.entity.PurchaseIntentResult

class PurchaseResultCallback(
    val activity: Activity,
    val callback: (Result<Boolean>) -> Unit,
    val productId: String,
    val requestCode: Int,
) : OnSuccessListener<PurchaseIntentResult> {

    override fun onSuccess(result: PurchaseIntentResult) {
        // Registered before any launch; it is cleared again only when the fallback launch throws.
        SkuRepository.purchaseCallback = PurchaseRequest(productId, requestCode, callback)
        val intent = result.status?.resolutionIntent
        val success: Boolean = ResolutionHelper.tryStartResolution(
            activity,
            intent,
            result.status?.resolution,
            PurchaseResolutionLambda
        )
        // An exception from the fallback reaches callback as a failure instead of propagating.
        if (!success) {
            try {
                result.status?.startResolutionForResult(activity, 61001)
            } catch (e: Exception) {
                SkuRepository.purchaseCallback = null
                callback(Result.failure<Boolean>(e))
            }
        }
    }

}
