package com.raltevo.simple

/**
 * One piece of work and its error handler, run by the caller's coroutine: onRequest does the work,
 * onError gets what it throws.
 */
class RequestSetup<T> {
    var onRequest: (suspend () -> T)? = null
    var onError: ((Throwable) -> Unit)? = null
}
