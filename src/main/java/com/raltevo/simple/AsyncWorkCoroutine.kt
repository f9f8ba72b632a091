package com.raltevo.simple

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

class AsyncWorkCoroutine(
    private val context: CoroutineContext,
    private val request: AsyncRequest,
) {
    suspend fun run() {
        val result = withContext(context, PendingCallbackCoroutine(request))
        // The callback only runs for a non-null result; a null result is dropped.
        if (result != null) {
            request.callback?.invoke(result)
        }
    }
}
