/*
 * Forwards upstream to the collector through collectSafely; a Throwable it returns is passed to
 * catchAction, which may emit through that same collector.
 */
package com.raltevo.simple

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CatchFlow(
    private val upstream: Flow<Any?>,
    private val catchAction: suspend FlowCollector<Any?>.(Throwable) -> Unit
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        collectSafely(upstream, collector)?.let { collector.catchAction(it) }
    }
}
