/*
 * Wraps a continuation as a coroutine that hands its final result back to that continuation,
 * resuming it directly on completion and through its interceptor with resumeCancellable when
 * resumed by dispatch.
 */
package com.raltevo.simple

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/**
 * Holds continuation.
 */
open class ContinuationHolder<in T>(
  context: CoroutineContext,
  @JvmField val continuation: Continuation<T>
) : AbstractCoroutine<T>(context, true, true), CoroutineStackFrame {

  final override val callerFrame: CoroutineStackFrame?
    get() = continuation as? CoroutineStackFrame

  override fun onCompleted(value: Any?) {
    continuation.resumeWith(value.toResult(continuation))
  }

  override fun dispatchResume(value: Any?) {
    // intercepted() sends the resume through the context's dispatcher rather than running it on
    // the calling thread.
    continuation.intercepted().resumeCancellable(value.toResult(continuation))
  }

  final override val isResumeCancellable = true

  final override fun getStackTraceElement(): StackTraceElement? = null

}
