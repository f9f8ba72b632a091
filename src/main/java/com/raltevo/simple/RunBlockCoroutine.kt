package com.raltevo.simple

class RunBlockCoroutine(
    private val block: () -> Unit
) : suspend (ValueCollector<*>, Throwable?) -> Unit {
    /**
     * Runs the block whatever the collector or cause. Both arguments are ignored.
     */
    override suspend fun invoke(collector: ValueCollector<*>, cause: Throwable?) {
        block()
    }
}
