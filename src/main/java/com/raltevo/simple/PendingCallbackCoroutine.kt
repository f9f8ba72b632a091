package com.raltevo.simple

suspend fun pendingCallbackCoroutine(request: RequestBuilder<Any>): Any? {
    // Unchecked cast; a null block makes this return null.
    val function = request.block as (suspend () -> Any?)?
    return function?.invoke()
}
