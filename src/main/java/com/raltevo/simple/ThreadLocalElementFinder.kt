/*
 * Fold step that becomes true at the first CopyableThreadContextElement and stays true after that.
 * hasThreadLocalElement starts the fold from false.
 */
package com.raltevo.simple

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CopyableThreadContextElement

object ThreadLocalElementFinder : Function2<Boolean, CoroutineContext.Element, Boolean> {
    override fun invoke(
        hasThreadLocals: Boolean,
        element: CoroutineContext.Element
    ): Boolean = hasThreadLocals || element is CopyableThreadContextElement<*>
}
