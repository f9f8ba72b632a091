package com.raltevo.simple

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers

/**
 * Suspends the caller and resumes it with [cause] from [Dispatchers.Default],
 * so the exception is thrown after the coroutine has been dispatched again.
 */
suspend fun suspendAndThrow(cause: Exception) {
    // The exception is delivered from the dispatcher, not thrown on the spot. intercepted() routes
    // the resume through the context's own dispatcher.
    suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
        Dispatchers.Default.dispatch(
            continuation.context,
            Runnable { continuation.intercepted().resumeWithException(cause) })
        // Returning this marker suspends the caller; the queued runnable resumes it later.
        COROUTINE_SUSPENDED
    }
}
