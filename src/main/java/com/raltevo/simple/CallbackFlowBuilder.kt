/*
 * Runs a producer block against a ProducerScope and requires the block to have closed the scope
 * for sending before it returns. If it has not, collectTo throws IllegalStateException.
 * withContext builds a new instance that keeps the same block and takes the given context,
 * capacity and overflow strategy.
 */
package com.raltevo.simple

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class CallbackFlowBuilder<T>(
    private val block: suspend (ProducerScope<T>) -> Unit,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = -2,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
) : ChannelFlowBase<T>(block, context, capacity, onBufferOverflow) {
    override suspend fun collectTo(scope: ProducerScope<T>) {
        this.block(scope)
        // A scope still open for sending means the block returned without closing it, for example
        // without awaitClose. This is turned into an exception rather than left to leak the
        // registered callback.
        if (!scope.isClosedForSend()) {
            throw IllegalStateException(
                "'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\n" +
                        "Otherwise, a callback/listener may leak in case of external cancellation.\n" +
                        "See callbackFlow API documentation for the details."
            )
        }
    }

    override fun withContext(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): CallbackFlowBuilder<T> {
        return CallbackFlowBuilder<T>(this.block, context, capacity, onBufferOverflow)
    }
}
