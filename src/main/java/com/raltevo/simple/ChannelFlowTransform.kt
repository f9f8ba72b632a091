/*
 * Base for channel flows that transform an upstream flow: subclasses supply flowCollect, which
 * both paths call. collectTo runs it against a SendingCollector so emissions go into the producer
 * channel. collect first tries to run it in the caller's coroutine, and falls back to the
 * channel-based base collect only when a buffer was requested or the added context changes the
 * dispatcher.
 */
package com.raltevo.simple

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

abstract class ChannelFlowTransform<S, T>(
    @JvmField val flow: Flow<S>,
    context: CoroutineContext,
    capacity: Int,
    onMore: BufferOverflow
) : ChannelFlow<T>(context, capacity, onMore) {

    override suspend fun collectTo(scope: ProducerScope<T>) =
        flowCollect(SendingCollector(scope))

    override suspend fun collect(collector: FlowCollector<T>) {
        // fast path when only collecting is fused (-3: no buffer was requested)
        if (capacity == -3) {
            val collectContext = coroutineContext
            val newContext = collectContext + context
            // Adding the context changed nothing, so the upstream is collected directly with no
            // wrapper.
            if (newContext == collectContext) {
                return flowCollect(collector)
            }
            if (newContext[ContinuationInterceptor] == collectContext[ContinuationInterceptor]) {
                // Same dispatcher: switch context without dispatching, emitting back in the collector's context
                val emitCollector: FlowCollector<T> =
                    if (collector is SendingCollector<*> || collector is NopCollector) collector
                    else UndispatchedContextCollector(collector, collectContext)
                // Channel-sending and no-op collectors are passed unwrapped; any other collector
                // is wrapped so that its emissions return to collectContext.
                return withContextUndispatched(newContext, emitCollector, threadContextElements(newContext)) {
                    flowCollect(it)
                }
            }
        }
        // slow path -- produce in a separate coroutine
        super.collect(collector)
    }

    override fun toString(): String {
        return "$flow -> ${super.toString()}"
    }

    abstract suspend fun flowCollect(collector: FlowCollector<T>)
}
