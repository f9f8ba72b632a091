/*
 * Builds a new MutableEventFlow seeded with the given initial value.
 */
package com.raltevo.simple

object FlowFactory {
    @JvmStatic
    fun <T> create(initial: T): MutableEventFlow<T> = MutableEventFlow(initial)
}
