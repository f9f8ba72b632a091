package com.raltevo.simple

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The context key of coroutine exception handlers.
 */
object ExceptionHandler {
    val Key = CoroutineExceptionHandler.Key
}
