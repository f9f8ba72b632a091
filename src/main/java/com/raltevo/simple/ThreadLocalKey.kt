/*
 * Coroutine context key identified by the ThreadLocal it wraps, so keys built from the same
 * ThreadLocal instance find the same ThreadContextElement.
 */
package com.raltevo.simple

import kotlin.PublishedApi
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

@PublishedApi
internal class ThreadLocalKey(
    val threadLocal: ThreadLocal<*>
) : CoroutineContext.Key<ThreadContextElement<*>> {

    /**
     * equals and hashCode both depend only on threadLocal, keeping the pair consistent for context
     * lookup.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThreadLocalKey) return false

        if (threadLocal != other.threadLocal) return false

        return true
    }

    override fun hashCode(): Int {
        return threadLocal.hashCode()
    }

    override fun toString(): String {
        return StringBuilder("ThreadLocalKey(threadLocal=").apply {
            append(threadLocal)
            append(')')
        }.toString()
    }
}
