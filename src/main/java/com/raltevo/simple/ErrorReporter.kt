package com.raltevo.simple

/**
 * Reports a value when an error occurs, as [ErrorHandlerLambda] calls it.
 */
interface ErrorReporter {
    fun report(value: Any?)
}
