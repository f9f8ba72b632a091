package com.raltevo.simple

/**
 * One background request: [block] produces the result, [onSuccess] receives it, [onError] gets
 * a failure and [onComplete] runs after either.
 */
class RequestBuilder<T> {
    var block: (suspend () -> T?)? = null
    var onSuccess: ((T?) -> Unit)? = null
    var onError: ((Throwable) -> Unit)? = null
    var onComplete: (() -> Unit)? = null
}
