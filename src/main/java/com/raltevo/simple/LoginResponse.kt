/*
 * Gson fills this envelope from the backend's reply; Message holds the status, and isSuccess
 * compares its code with 200.
 */
package com.raltevo.simple

import com.google.gson.annotations.SerializedName

/**
 * The pay backend's envelope: {"message":{"code":200,"reason":"","info":..},"data":..}; code 200
 * is success.
 */
class LoginResponse<T>(
    val message: Message? = null,
    val data: T? = null
) {
    class Message(
        val code: Int = 0,
        val reason: String? = null,
        @SerializedName(value = "info", alternate = ["messageInfo"])
        val info: String? = null
    ) {
        /**
         * A code Gson leaves unset reads 0 and counts as failure.
         */
        fun isSuccess(): Boolean = code == 200
    }
}
