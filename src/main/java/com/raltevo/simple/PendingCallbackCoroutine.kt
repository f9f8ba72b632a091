package com.raltevo.simple

suspend fun pendingCallbackCoroutine(request: AsyncRequest): Any? {
    // Unchecked cast; a null callback makes this return null.
    val function = request.callback as (suspend () -> Any?)?
    return function?.invoke()
}
