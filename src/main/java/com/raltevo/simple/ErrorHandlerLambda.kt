/*
 * Throwable callback that ignores the throwable and reports the captured value to its owner.
 */
package com.raltevo.simple

class ErrorHandlerLambda(private val owner: ErrorReporter, private val value: Any?) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        owner.report(value)
    }
}
