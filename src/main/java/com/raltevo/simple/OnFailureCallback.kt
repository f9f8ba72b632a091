/*
 * Resumes a coroutine waiting in awaitTask with the task's exception as a failed Result, so
 * nothing is thrown. The isActive check skips a cancelled or already resumed coroutine.
 */
package com.raltevo.simple

import com.huawei.hmf.tasks.OnFailureListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.Result
import kotlin.coroutines.resume

class OnFailureCallback<T>(private val cont: CancellableContinuation<Result<T>>) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        cont.takeIf { it.isActive }?.resume(Result.failure(exception))
    }
}
