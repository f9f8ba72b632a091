package com.alvolor.android.menu.bean

/**
 * Envelope of the translator backend: {"message":{"code":0,"messageInfo":..,"serverTime":..},
 * "result":..}. Code 0 is success; any other code carries the reason in messageInfo.
 */
data class TranslatorWrapper<T>(
    val message: Message?,
    val result: T
) {
    fun isSuccessful(): Boolean = message?.code == 0
}
