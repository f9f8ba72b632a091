/*
 * collect binds a ScopedCollector to the caller's coroutine context and releases its intercepted
 * continuation in finally as the exception propagates.
 */
package com.raltevo.simple

import kotlin.coroutines.coroutineContext

class SuspendingCollector<T> : EmitTarget<T> {

    suspend fun collect() {
        val collector = ScopedCollector<T>(null, coroutineContext)
        try {
            throw NullPointerException()
        } finally {
            collector.releaseIntercepted()
        }
    }

    override suspend fun emit(value: T) {
        throw NullPointerException()
    }
}
