/*
 * Maps the stored block and value to an event, ignoring the throwable, and reports any non-null
 * event in the held coroutine context.
 */
package com.raltevo.simple

import kotlin.coroutines.CoroutineContext

class CoroutineErrorHandler2(
    private val block: (Any?) -> Unit, private val value: Any?,
    private val context: CoroutineContext
) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        ErrorMapper.toEvent(block, value, null)?.let {
            ProcessUtils.report(context, it)
        }
    }
}
