package com.alvolor.android.menu.bean

/**
 * Envelope of the user/VIP backend: {"code":0,"msg":..,"data":..}. Code 0 is success; data may be
 * null (for example on an unbind, whose data is Void).
 */
data class TranslatorVipWrapper<T>(
    val code: Int,
    val msg: String?,
    val data: T?
) {
    fun isSuccessful(): Boolean = code == 0
}
