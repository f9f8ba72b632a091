/*
 * Loads VIP info for an order from the API, returning null when any exception is thrown.
 */
package com.raltevo.simple

import com.alvolor.android.menu.bean.TranslatorVipWrapper

suspend fun fetchVipWrapper(orderId: String?): TranslatorVipWrapper<*>? {
    return try {
        ApiHolder.getApi().fetchAppVipInfoList(orderId)
    } catch (e: Exception) {
        null
    }
}
