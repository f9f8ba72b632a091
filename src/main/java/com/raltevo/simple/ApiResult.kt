package com.raltevo.simple

/** The answer of a pay backend call: success, or the error code (the envelope's reason) and message. */
class ApiResult<T>(val data: T?, private val error: Error?) {
    fun isSuccess(): Boolean = error == null

    fun error(): Error? = error

    class Error(private val code: String?, val message: String?) {
        fun code(): String? = code
    }
}
