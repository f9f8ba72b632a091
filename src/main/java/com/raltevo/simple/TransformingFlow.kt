/*
 * Wraps an upstream Flow and forwards its values through a ConditionalFlowCollector. That
 * collector is built from the downstream collector, the suspend Boolean predicate and a new flag
 * for each collect call.
 */
package com.raltevo.simple

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TransformingFlow<T>(private val upstream: Flow<T>, private val transform: suspend (T) -> Boolean) :
    Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        // Flag shared with the collector across all emissions
        val oneIteration = Ref.BooleanRef()
        upstream.collect(ConditionalFlowCollector(oneIteration, collector, transform))
    }
}
