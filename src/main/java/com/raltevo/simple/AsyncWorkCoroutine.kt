package com.raltevo.simple

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

class AsyncWorkCoroutine(
    private val context: CoroutineContext,
    private val request: RequestBuilder<Any>,
) {
    suspend fun run() {
        val result = withContext(context) { pendingCallbackCoroutine(request) }
        // onSuccess only runs for a non-null result; a null result is dropped.
        if (result != null) {
            request.onSuccess?.invoke(result)
        }
    }
}
