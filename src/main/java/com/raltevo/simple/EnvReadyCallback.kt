/*
 * Turns the callback form of SkuRepository.checkEnvReady into a suspended result: whether the
 * check succeeded, skipped if the coroutine was cancelled.
 */
package com.raltevo.simple

import kotlinx.coroutines.CancellableContinuation
import kotlin.Result
import kotlin.coroutines.resume

class EnvReadyCallback(private val cont: CancellableContinuation<Boolean>) : (Result<Boolean>) -> Unit {
    override fun invoke(result: Result<Boolean>) {
        cont.takeIf { it.isActive }?.resume(result.isSuccess)
    }
}
