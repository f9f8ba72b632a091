package com.raltevo.simple

/** The pending Huawei purchase: its result goes to the purchase flow's callback. */
class PurchaseRequest(
    productId: String,
    priceType: Int,
    private val callback: (Result<Boolean>) -> Unit
) : SkuRepository.PurchaseCallback(productId, priceType) {
    override fun onResult(result: Result<Boolean>) {
        callback(result)
    }
}
