/*
 * Adapts a no-argument callback into a Throwable handler that ignores the error it receives.
 */
package com.raltevo.simple

class ErrorCallbackLambda(private val callback: () -> Unit) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        callback()
    }
}
