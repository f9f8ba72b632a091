package com.raltevo.simple

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * The dispatchers the app's coroutines run on, with the application scope and its empty context.
 */
object AppDispatchers {
    val scope: CoroutineScope get() = AppScope.scope
    val context: CoroutineContext get() = AppScope.context
    val main: CoroutineDispatcher get() = Dispatchers.Main
    val io: CoroutineDispatcher get() = Dispatchers.IO
    val background: CoroutineDispatcher get() = Dispatchers.IO
}
