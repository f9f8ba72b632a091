/*
 * Settles a pending price type 0 purchase after the store returned -1 or 1. It queries owned type
 * 0 purchases, which verifies them and consumes some. It reports success if any verified product
 * id came back and failure otherwise, then clears the callback.
 */
package com.raltevo.simple

import com.huawei.hms.iap.IapApiException
import com.huawei.hms.support.api.client.Status
import kotlin.Result

class PurchaseRestoreJob {
    suspend fun execute() {
        val ownedProductIds = SkuRepository.queryOwnedPurchases(0)
        if (ownedProductIds.isNotEmpty()) {
            SkuRepository.purchaseCallback?.onResult(Result.success(true))
        } else {
            SkuRepository.purchaseCallback?.onResult(
                Result.failure(
                    IapApiException(
                        Status(-1, "already owned product, but query purchase failed"),
                    ),
                ),
            )
        }
        SkuRepository.purchaseCallback = null
    }
}
