/*
 * Saves and restores thread-local state for a coroutine context's ThreadContextElements.
 * updateThreadContext returns one of three things: NO_THREAD_ELEMENTS for none, the single
 * element's old value for one, or a ThreadContextState holding every old value for more. That
 * result, passed with the same context to restoreThreadContext, picks the matching way back.
 */
package com.raltevo.simple

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.JvmField

@JvmField
val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS")

@JvmField
val ELEMENT_COUNTER: (Any?, CoroutineContext.Element) -> Any? = ElementCounter
@JvmField
val THREAD_ELEMENT_FINDER: (ThreadLocalElement<*>?, CoroutineContext.Element) -> ThreadLocalElement<*>? = ThreadElementFinder
@JvmField
val STATE_COLLECTOR: (ThreadContextState, CoroutineContext.Element) -> ThreadContextState = ElementStateCollector

fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS) return
    if (oldState is ThreadContextState) {
        // Restores in reverse order of update, so the elements unwind last-in, first-out.
        for (i in oldState.elements.indices.reversed()) {
            val element = oldState.elements[i]
            val value = oldState.values[i]
            element!!.restoreThreadContext(context, value)
        }
    } else {
        (context.fold(null, THREAD_ELEMENT_FINDER) as ThreadLocalElement<Any?>)
            .restoreThreadContext(context, oldState)
    }
}

fun countElements(context: CoroutineContext): Any =
    context.fold(0, ELEMENT_COUNTER)!!

fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any {
    // A non-null oldState is a count or element from an earlier countElements call, which saves a
    // second fold.
    val oldState = oldState ?: countElements(context)
    when {
        oldState === 0 -> return NO_THREAD_ELEMENTS
        oldState is Int -> return context.fold(
            ThreadContextState(context, oldState), // create a new state
            STATE_COLLECTOR
        )

        else -> return (oldState as ThreadLocalElement<Any?>).updateThreadContext(context)

    }
}
