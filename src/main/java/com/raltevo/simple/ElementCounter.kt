/*
 * A fold step counting ThreadContextElements: starting from 0, the first match returns the element
 * itself and a second gives 2.
 */
package com.raltevo.simple

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

object ElementCounter : (Any?, CoroutineContext.Element) -> Any? {
    override fun invoke(countOrElement: Any?, element: CoroutineContext.Element): Any? {
        return if (element is ThreadContextElement<*>) {
            (countOrElement as? Int ?: 1).let { if (it == 0) element else it + 1 }
        } else {
            countOrElement
        }
    }
}
