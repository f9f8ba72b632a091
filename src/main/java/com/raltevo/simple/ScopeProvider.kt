/*
 * Returns AppScope.scope to any caller that asks for a coroutine scope.
 */
package com.raltevo.simple

import kotlinx.coroutines.CoroutineScope

object ScopeProvider {
    fun getScope(): CoroutineScope = AppScope.scope
}
