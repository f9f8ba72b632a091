/*
 * Cancellation exception that carries the cancelled Job and captures no stack trace; equality and
 * hashing use its message, job and cause together.
 */
package com.raltevo.simple

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job

class JobCancellationException(
    message: String?, cause: Throwable?,
    @JvmField @Transient
    val job: Job
) : CancellationException(message) {
    init {
        if (cause != null) initCause(cause)
    }

    override fun equals(other: Any?): Boolean {
        val that = other as? JobCancellationException
        return that != null
                && that.message == message
                && that.job == job
                && that.cause == cause
    }

    /**
     * Leaves the stack trace empty, so creating this exception skips the cost of capturing a
     * stack.
     */
    override fun fillInStackTrace(): Throwable {
        stackTrace = emptyArray<StackTraceElement>()
        return this
    }

    override fun hashCode(): Int =
        (message!!.hashCode() * 31 + job.hashCode()) * 31 + (cause?.hashCode() ?: 0)

    override fun toString(): String =
        "${super.toString()}; job=$job"
}
