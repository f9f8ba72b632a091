/*
 * Wraps a downstream collector so that each value goes through JsonUtils.emitWithContext, together
 * with the stored context and that context's element count, which is computed once at
 * construction.
 */
package com.raltevo.simple

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext

class ContextPreservingCollector<T>(
    private val downstream: FlowCollector<T>,
    private val context: CoroutineContext,
) : FlowCollector<T> {

    private val threadContextState: Any = context.countElements()

    override suspend fun emit(value: T) {
        JsonUtils.emitWithContext(context, value, threadContextState, downstream::emit)
    }
}
