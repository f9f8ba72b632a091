package com.raltevo.simple

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope

/**
 * The application-wide scope for work that outlives a screen, and the empty context that callers
 * add their dispatcher to.
 */
@OptIn(DelicateCoroutinesApi::class)
object AppScope {
    val scope: CoroutineScope = GlobalScope
    val context: CoroutineContext = EmptyCoroutineContext
}
