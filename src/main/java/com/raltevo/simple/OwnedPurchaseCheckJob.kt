/*
 * Re-queries owned purchases with the pending callback's price type, or with 2 when none is
 * pending.
 */
package com.raltevo.simple

class OwnedPurchaseCheckJob {
    suspend fun execute() {
        val callbackPriceType = SkuRepository.purchaseCallback?.priceType ?: 2
        SkuRepository.queryOwnedPurchases(callbackPriceType)
    }
}
