/*
 * A suspending callback that takes a flow collector and an optional cause, ignores both, and runs
 * the stored block.
 */
package com.raltevo.simple

import kotlinx.coroutines.flow.FlowCollector

class RunBlockCoroutine(
    private val block: () -> Unit
) : suspend (FlowCollector<*>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>, cause: Throwable?) {
        block()
    }
}
