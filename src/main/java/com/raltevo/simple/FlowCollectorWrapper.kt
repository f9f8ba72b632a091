/*
 * Each collection first passes the block an owner of the collector and the current context, then
 * feeds the wrapped flow into that same collector.
 */
package com.raltevo.simple

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

class FlowCollectorWrapper<T>(
    private val block: suspend ((FlowCollectorOwner<T>) -> Unit),
    private val flow: Flow<T>
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        val wrapper = FlowCollectorOwner(collector, coroutineContext)
        try {
            block(wrapper)
        } finally {
            // The owner is released even when the block throws, and that exception then skips the
            // collect below.
            wrapper.releaseIntercepted()
        }
        flow.collect(collector)
    }
}
