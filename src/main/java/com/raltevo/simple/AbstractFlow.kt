/*
 * Runs the flow's block with a SafeCollector built from the given collector and the calling
 * coroutine's context.
 */
package com.raltevo.simple

import kotlin.coroutines.coroutineContext

public abstract class AbstractFlow<T : Any?> : Flow<T> {
    final override suspend fun collect(collector: FlowCollector<T>) {
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            // the flow's own block runs against the context-checking collector
            (this as BlockFlow<T>).block.invoke(safeCollector)
        } finally {
            // Sits in finally, so the release also happens when the block throws or is cancelled.
            safeCollector.releaseIntercepted()
        }
    }
}
