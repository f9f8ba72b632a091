package com.raltevo.simple

/** The request code of the Huawei payment screen; its result comes back to SkuRepository.handleActivityResult. */
object PurchaseResolutionLambda : () -> Int {
    override fun invoke(): Int = 61001
}
