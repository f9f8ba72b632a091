package com.raltevo.simple

class CallbackInvokeCoroutine constructor(private val callback: RequestBuilder<Any>) {
    suspend fun invoke(): Any? {
        val handler = callback.block
        // A missing block yields null, which the executor handles as empty.
        if (handler == null) {
            return null
        } else {
            return handler.invoke()
        }
    }
}
