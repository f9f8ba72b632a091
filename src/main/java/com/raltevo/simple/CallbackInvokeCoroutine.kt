package com.raltevo.simple

class CallbackInvokeCoroutine constructor(private val callback: ReportBuilder<Any>) {
    suspend fun invoke(): Any? {
        val handler = callback.handler
        // A missing handler yields null, which the executor handles as empty.
        if (handler == null) {
            return null
        } else {
            return handler.invoke()
        }
    }
}
