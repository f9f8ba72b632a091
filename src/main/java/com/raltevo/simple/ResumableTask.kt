/*
 * Runs the resumption of a dispatched coroutine continuation as a task. It installs the
 * continuation's thread context, resumes the delegate with either the taken state or a failure,
 * then restores the context and releases the dispatcher. Subclasses supply continuation and
 * takenState, and they may override castResult, extractFailure and onCancellation to interpret the
 * state. Any throwable from the resume, or from releasing the dispatcher, is passed to
 * handleCoroutineException instead of being propagated.
 */
package com.raltevo.simple

import kotlin.coroutines.Continuation

abstract class ResumableTask<in T>(
    @JvmField public var resumeMode: Int
) : TimedRunnable() {
    public abstract val continuation: Continuation<T>
    public abstract val takenState: Any?
    @Suppress("UNCHECKED_CAST")
    public open fun <R> castResult(state: Any?): R = state as R
    public open fun onCancellation(state: Any?, cause: Throwable) {}
    public open fun extractFailure(state: Any?): Throwable? = (state as? FailedState)?.cause

    final override fun run() {
        val dispatcher = this.dispatcher
        var fatalException: Throwable? = null
        try {
            val dispatched = continuation as DispatchedContinuation<T>
            val cont = dispatched.delegate
            val countOrElement = dispatched.contextElement
            val context = cont.context
            // In the finally block, the old value is restored only when no undispatched marker was
            // found, or when that marker reports that the context may be cleared.
            val oldValue = ThreadContextHelper.updateContext(context, countOrElement)
            val undispatched = if (oldValue !== ThreadContextHelper.NO_ELEMENTS)
                CoroutineContextHelper.findUndispatched(cont, context, oldValue) else null
            try {
                val jobContext = cont.context
                val state = takenState
                val exception = extractFailure(state)
                // The job is looked up only when the state has no failure and isSuccessCode
                // accepts resumeMode. A failed state therefore resumes with its own exception even
                // if the job was cancelled.
                val job = if (exception == null && HomeCountryHelper.isSuccessCode(resumeMode))
                    jobContext[CoroutineJob.Key] else null
                // An inactive job replaces the result with its cancellation cause, and
                // onCancellation sees the state before the continuation resumes.
                if (job != null && !job.isActive()) {
                    val cause = job.getCancellationCause()
                    onCancellation(state, cause)
                    cont.resumeWith(Result.failure(cause))
                } else {
                    if (exception != null) {
                        cont.resumeWith(Result.failure(exception))
                    } else {
                        cont.resumeWith(Result.success(castResult(state)))
                    }
                }
            } finally {
                if (undispatched == null || undispatched.clearThreadContext()) {
                    ThreadContextHelper.restoreContext(context, oldValue)
                }
            }
        } catch (e: Throwable) {
            fatalException = e
        } finally {
            // Release runs even after a failure. Its exception is captured instead of thrown, so
            // that both failures can be reported.
            val result = runCatching { dispatcher.release() }
            handleCoroutineException(fatalException, result.exceptionOrNull())
        }
    }

    /**
     * Does nothing when both throwables are null. When both are set, the release failure is
     * attached as suppressed to the resume failure, which becomes the cause; otherwise the single
     * non-null one is the cause, so the non-null assertion below holds.
     */
    fun handleCoroutineException(caughtException: Throwable?, finallyException: Throwable?) {
        if (caughtException == null && finallyException == null) return
        if (caughtException != null && finallyException != null) {
            caughtException.addSuppressed(finallyException)
        }
        val cause = caughtException ?: finallyException
        val message = "Fatal exception in coroutines machinery for $this. " +
                "Please read KDoc to 'handleFatalException' method and report this incident to maintainers"
        CoroutineErrorHandler.handle(continuation.context, FatalCoroutineError(message, cause!!))
    }
}
