/*
 * Resumes a coroutine waiting in awaitTask with the task's value as a successful Result. It does
 * nothing once that coroutine is no longer active, cancelled or already resumed.
 */
package com.raltevo.simple

import com.huawei.hmf.tasks.OnSuccessListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.Result
import kotlin.coroutines.resume

class OnSuccessCallback<T>(private val cont: CancellableContinuation<Result<T>>) : OnSuccessListener<T> {
    override fun onSuccess(result: T) {
        cont.takeIf { it.isActive }?.resume(Result.success(result))
    }
}
