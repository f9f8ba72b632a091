package com.raltevo.simple

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Hands a failure of a request's coroutine to the request's [RequestBuilder.onError], then to
 * its [RequestBuilder.onComplete].
 */
class RequestExceptionHandler(
    key: CoroutineContext.Key<CoroutineExceptionHandler>,
    private val builder: RequestBuilder<*>
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        builder.onError?.invoke(exception)
        builder.onComplete?.invoke()
    }
}
