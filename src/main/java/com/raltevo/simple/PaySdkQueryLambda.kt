package com.raltevo.simple

class PaySdkQueryLambda(private val productId: String, private val callback: ((Any?) -> Unit)?) {
    suspend operator fun invoke() {
        val responseBean = PayHelper.instance.querySkus(productId,true)
        // The callback gets the list only when it is non-empty; a null or empty result both
        // deliver null.
        if (responseBean != null) callback?.invoke(if (responseBean.isNotEmpty()) {
            responseBean.toString()
            responseBean
        }else null) else{ callback?.invoke( null)}
    }
}
