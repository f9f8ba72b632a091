/*
 * Base coroutine that is both the continuation its body resumes and the scope the body runs in.
 * Construction can attach it under the parent context's Job, and its context is the parent context
 * with itself added. startCoroutineMode starts a body with this object as the completion.
 * resumeWith stores the result once, then passes the final state to onCompleted.
 * onCompletionResult splits a final state into onCancelled or onSuccess for subclasses.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.raltevo.simple

import kotlin.NoWhenBranchMatchedException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.startCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * 协程的基础实现类。
 */
abstract class AbstractCoroutine<T>(
    parentContext: CoroutineContext,
    initParentJob: Boolean,
    active: Boolean
) : Awaitable(active), Continuation<T>, CoroutineScope {

    /**
     * This runs before the context property below is initialised, so the Job is read straight from
     * parentContext.
     */
    init {
        if (initParentJob) initParentJob(parentContext[Job])
    }

    /**
     * 包含当前协程自身的上下文。
     */
    final override val context: CoroutineContext = parentContext + this

    override val coroutineContext: CoroutineContext get() = context

    override fun getCancelMessage(): String {
        return "${this.javaClass.simpleName} was cancelled"
    }

    final override fun handleException(exception: Throwable) {
        ProcessUtils.handleCoroutineException(context, exception)
    }

    override fun isCancelled(): Boolean {
        return super.isCancelled()
    }

    override fun getDebugName(): String {
        return super.getDebugName()
    }

    /**
     * A CompletedExceptionally state goes to onCancelled with its throwable and handled flag. Any
     * other state is cast, unchecked, to T as the success value.
     */
    final override fun onCompletionResult(cause: Any?) {
        if (cause is CompletedExceptionally) onCancelled(cause.cause, cause.isHandled)
        else onSuccess(cause as T)
    }

    /**
     * 当协程完成时调用。
     */
    open fun onCompleted(state: Any?) {
        afterCompletion(state)
    }

    /**
     * 当协程被取消时调用。
     */
    open fun onCancelled(cause: Throwable, handled: Boolean) {}

    /**
     * 协程成功完成时调用。
     */
    open fun onSuccess(value: T) {}

    /**
     * When the state comes back as COMPLETING_WAITING_CHILDREN, onCompleted is not called from
     * here.
     */
    final override fun resumeWith(result: Result<T>) {
        val state = makeCompletingOnce(result.wrapWithCancelHandler(null))
        if (state === COMPLETING_WAITING_CHILDREN) return
        onCompleted(state)
    }

    /**
     * 启动协程或调用块。
     */
    fun <R> startCoroutineMode(mode: Int, receiver: R, block: suspend R.() -> T) {
        // Branches: 0 starts the block cancellably, 1 leaves the coroutine unstarted, 2 starts it
        // without the cancellable wrapper, and 3 runs the block at once in the caller's thread.
        when(com.airbnb.lottie.a.g(mode)) {
            0 -> block.startCoroutineCancellable(receiver, this)
            // 此模式下不启动
            1 -> {}
            2 -> block.startCoroutine(receiver, this)
            3 -> {
                val cont = probeCoroutineCreated(this)
                val result = try {
                    val context = this.context
                    val oldValue = ThreadContextUtils.updateThreadContext(context, null)
                    try {
                        (block as (R, Continuation<T>) -> Any?).invoke(receiver, cont)
                    } finally {
                        ThreadContextUtils.restoreThreadContext(context, oldValue)
                    }
                } catch (e: Throwable) {
                    cont.resumeWith(Result.failure(e))
                    return
                }
                // COROUTINE_SUSPENDED means the body resumes cont later. Any other return value is
                // the finished result and is delivered now.
                if (result !== COROUTINE_SUSPENDED) {
                    cont.resumeWith(Result.success(result as T))
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
