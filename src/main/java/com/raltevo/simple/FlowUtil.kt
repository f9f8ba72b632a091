/*
 * Flow helpers. They wrap a state flow as read-only, collect while separating upstream failures
 * from collector and cancellation errors, run an action per value with a zero-size suspending
 * buffer, and drop repeated values.
 */
package com.raltevo.simple

import java.util.concurrent.CancellationException
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job

fun <T> MutableUiStateFlow<T>.toSharedFlow(): UiStateFlow<T> {
    return ReadOnlyUiStateFlow(this, null)
}

/**
 * Collects this flow into [collector] and returns the upstream exception, if any.
 * Exceptions thrown by the collector itself or caused by cancellation are rethrown.
 */
@OptIn(InternalCoroutinesApi::class)
suspend fun <T> FlowSource<T>.collectSafely(collector: ValueCollector<T>): Throwable? {
    // The wrapping collector fills this holder, which lets the catch block tell collector errors
    // apart from upstream ones.
    val fromDownstream = Ref.ObjectRef<Throwable?>()
    try {
        this.collect(CatchingFlowCollector(collector, fromDownstream))
    } catch (t: Throwable) {
        val saved = fromDownstream.element
        // The same exception object as the stored one means the collector threw it.
        if (saved != null && saved == t) {
            throw t
        }

        val currentJob: Job? = coroutineContext[Job]
        val cancellationException =
            if (currentJob != null && currentJob.isCancelled) currentJob.getCancellationException() else null

        if (cancellationException != null && cancellationException == t) {
            throw t
        }

        // Only an upstream failure remains, so it is returned instead of thrown.
        if (saved == null) return t
        // When both errors exist, a cancellation is attached to the collector's error. Otherwise
        // the collector's error is attached to the upstream one.
        if (t is CancellationException) {
            saved.addSuppressed(t)
            throw saved
        }
        t.addSuppressed(saved)
        throw t
    }
    return null
}

suspend fun <T> FlowSource<T>.collectOn(action: suspend (T) -> Unit) {
    LatestTransformFlow(TransformBlock(action, null), this)
        .withBuffer(EmptyCoroutineContext, 0, BufferOverflow.SUSPEND)
        .collect(UnitCollector)
}

fun <T> FlowSource<T>.distinctUntilChanged(): FlowSource<T> {
    // State flows are returned unchanged.
    if (this is UiStateFlow<*>) {
        return this
    }
    val identityKeySelector = DistinctDefaults.defaultKeySelector
    val areEquivalent = DistinctDefaults.defaultAreEquivalent
    if (this !is DistinctByFlow<*>) return DistinctByFlow<T>(this, identityKeySelector, areEquivalent)
    // An already-distinct flow with the same default selectors is not wrapped a second time.
    if (this.keySelector === identityKeySelector && this.areEquivalent === areEquivalent) {
        return this
    }

    return DistinctByFlow<T>(this, identityKeySelector, areEquivalent)
}
