/*
 * Runs the callback's block on the given context, then hands a non-null result to onResult, else
 * calls onEmpty.
 */
package com.raltevo.simple

import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class RequestExecutor constructor(
    private val context: CoroutineContext,
    private val callback: ReportBuilder<Any>
) {
    /** 封装 suspend 调用 + 结果回调 */
    suspend fun execute() {
        val result = withContext(context) {
            CallbackInvokeCoroutine(callback).invoke()
        }
        // A null result, or no onResult handler, falls through to onEmpty.
        if (result != null) {
            val onResult = callback.onResult
            if (onResult != null) {
                onResult.invoke(result)
                return
            }
        }
        callback.onEmpty?.invoke()
    }
}
