package com.raltevo.simple

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

object ThreadElementFinder : (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? {
    /**
     * Keeps the first ThreadContextElement the fold reaches, and gives null if there is none.
     */
    override fun invoke(lastFound: ThreadContextElement<*>?, element: CoroutineContext.Element): ThreadContextElement<*>? =
        lastFound ?: (element as? ThreadContextElement<*>)
}
