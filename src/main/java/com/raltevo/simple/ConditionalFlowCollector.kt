/*
 * A collector that drops values while the predicate holds, then forwards the first value that
 * fails it and every later value.
 */
package com.raltevo.simple

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class ConditionalFlowCollector<T>(
    private val emitted: Ref.BooleanRef,
    private val downstream: FlowCollector<T>,
    private val predicate: suspend (T) -> Boolean
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The shared flag means the predicate is no longer checked once it is set.
        if (emitted.element) {
            downstream.emit(value)
            return
        }
        if (predicate(value)) {
            return
        }
        emitted.element = true
        downstream.emit(value)
    }
}
