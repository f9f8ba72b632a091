/*
 * Keeps a coroutine context element only when it is a ContextElement, and returns null for any
 * other element.
 */
package com.raltevo.simple

import kotlin.coroutines.CoroutineContext

object ContextElementFilterLambda : Function1<CoroutineContext.Element, ContextElement?> {
    override fun invoke(element: CoroutineContext.Element): ContextElement? {
        return element as? ContextElement
    }
}
