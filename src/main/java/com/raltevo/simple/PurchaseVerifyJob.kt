/*
 * Handles a purchase the store reported as successful. It checks the purchase data against its
 * signature through PayApi, logs the outcome and reports it to the pending purchase callback. The
 * callback is cleared at the end. A verified purchase whose parsed data has kind 0 and state 0 is
 * consumed only after the callback has already been told success.
 */
package com.raltevo.simple

import com.huawei.hms.iap.IapApiException
import com.huawei.hms.iap.entity.InAppPurchaseData
import com.huawei.hms.support.api.client.Status
import com.tools.pay.PayApi

class PurchaseVerifyJob(
    private val inAppPurchaseData: String,
    private val inAppDataSignature: String,
) {
    suspend fun execute() {
        // An empty data string or signature fails at once, without calling verifyPurchase.
        val verified =
            inAppPurchaseData.isNotEmpty() &&
                inAppDataSignature.isNotEmpty() &&
                PayApi.api.verifyPurchase(inAppPurchaseData, inAppDataSignature)
        if (verified) {
            PaymentEventTracker.logPaidEvent("pay_hw_suc")
            SkuRepository.purchaseCallback?.onResult(Result.success(true))
            // Parsing errors are caught, so the callback is still cleared below even when the data
            // cannot be read.
            try {
                val purchaseDataBean = InAppPurchaseData(inAppPurchaseData)
                if (
                    purchaseDataBean.kind == 0 &&
                    purchaseDataBean.purchaseState == 0
                ) {
                    SkuRepository.consumePurchase(purchaseDataBean.purchaseToken)
                }
            } catch (e: Exception) {
                // an unparsable purchase is not consumed
            }
        } else {
            PaymentEventTracker.logPaidEvent("pay_hw_fail_not_verify")
            SkuRepository.purchaseCallback?.onResult(Result.failure(IapApiException(Status(-1, "purchase data not verify"))))
        }
        SkuRepository.purchaseCallback = null
    }
}
