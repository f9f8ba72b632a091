package com.raltevo.simple

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Runs a [RequestBuilder]'s block on [dispatcher] and hands the result to its callbacks on the
 * launching context. A failure thrown by the block reaches [RequestExceptionHandler].
 */
class RequestLaunchBlock<T>(
    private val dispatcher: CoroutineDispatcher,
    private val builder: RequestBuilder<T>,
    private val continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = withContext(dispatcher) { builder.block?.invoke() }
        builder.onSuccess?.invoke(result)
        builder.onComplete?.invoke()
    }
}
