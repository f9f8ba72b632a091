package com.raltevo.simple

/**
 * Passes true only when the fetched order's status is 1; a null order gives false.
 */
suspend fun checkStatus(callback: (Boolean) -> Unit) {
    val orderInfo = PayHelper.fetchOrder(5)
    orderInfo?.let {
        callback(it.status == 1)
    }?: callback(false)
}
