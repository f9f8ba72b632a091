/*
 * Runs a flow-collector action with an optional cause; if the action throws a different exception,
 * the cause is attached to it as suppressed and the exception is rethrown.
 */
package com.raltevo.simple

import kotlinx.coroutines.flow.FlowCollector

object CoroutineSuppressionUtils {
    /**
     * 执行 action；出错时把传入的 cause 作为被抑制的异常附加后再抛出
     */
    @JvmStatic
    suspend fun <T> FlowCollector<T>.invokeSafely(
        action: suspend (FlowCollector<T>, Throwable?) -> Unit,
        cause: Throwable?
    ) {
        try {
            action(this, cause)
        } catch (e: Throwable) {
            if (cause != null && cause !== e) e.addSuppressed(cause)
            throw e
        }
    }
}
