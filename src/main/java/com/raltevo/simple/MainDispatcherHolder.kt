/*
 * Hands out the main-thread coroutine dispatcher, read afresh from Dispatchers.Main on each
 * access.
 */
package com.raltevo.simple

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object MainDispatcherHolder {
    val dispatcher: CoroutineDispatcher get() = Dispatchers.Main
}
