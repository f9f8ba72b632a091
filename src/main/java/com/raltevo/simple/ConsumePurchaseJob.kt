/*
 * Consumes an owned purchase through the HMS IAP client by its purchase token and suspends until
 * the task completes. awaitTask wraps a failure in a Result, which is discarded here, so a failed
 * consume returns normally.
 */
package com.raltevo.simple

import com.huawei.hms.iap.Iap
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq

class ConsumePurchaseJob(private val purchaseToken: String) {
    suspend fun execute() {
        val consumeOwnedPurchaseReq =
            ConsumeOwnedPurchaseReq().apply {
                setPurchaseToken(purchaseToken)
            }
        SkuRepository.awaitTask(
            Iap.getIapClient(PayHelper.context).consumeOwnedPurchase(consumeOwnedPurchaseReq),
        )
    }
}
