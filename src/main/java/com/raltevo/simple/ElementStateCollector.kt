/*
 * A fold step that, for each ThreadContextElement, calls updateThreadContext and stores the
 * returned old value and the element at state.index before advancing it. The arrays need one slot
 * per such element.
 */
package com.raltevo.simple

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

object ElementStateCollector : (ThreadContextState, CoroutineContext.Element) -> ThreadContextState {
    override fun invoke(
        state: ThreadContextState,
        element: CoroutineContext.Element
    ): ThreadContextState {
        if (element is ThreadContextElement<*>) {
            val oldValue = element.updateThreadContext(state.context)
            state.values[state.index] = oldValue
            state.elements[state.index++] = element
        }
        return state
    }
}
