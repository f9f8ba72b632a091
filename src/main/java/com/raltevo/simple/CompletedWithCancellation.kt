/*
 * Pairs a result value with a handler that runs on cancellation, given the cause.
 */
package com.raltevo.simple

data class CompletedWithCancellation(
    @JvmField val result: Any?,
    @JvmField val onCancellation: (cause: Throwable) -> Unit
)
