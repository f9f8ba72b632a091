/*
 * A suspend function object that queries the SKUs for productId and reports them to the optional
 * callback, passing null for both a null and an empty result.
 */
package com.raltevo.simple

import kotlinx.coroutines.CoroutineScope

class PaySdkQueryLambda(private val productId: String, private val callback: ((List<SkuInfo>?) -> Unit)?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val responseBean = PayHelper.instance.querySkus(productId,true)
        if (responseBean != null) callback?.invoke(if (responseBean.isNotEmpty()) {
            responseBean.toString()
            responseBean
        }else null) else{ callback?.invoke( null)}
    }
}
