package com.raltevo.simple

import kotlin.coroutines.CoroutineContext

object ThreadElementFinder : (ThreadLocalElement<*>?, CoroutineContext.Element) -> ThreadLocalElement<*>? {
    /**
     * Keeps the first ThreadLocalElement the fold reaches, and gives null if there is none.
     */
    override fun invoke(lastFound: ThreadLocalElement<*>?, element: CoroutineContext.Element): ThreadLocalElement<*>? =
        lastFound ?: (element as? ThreadLocalElement<*>)
}
