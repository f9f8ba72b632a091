/*
 * Builds child coroutine contexts and records saved thread state on undispatched coroutines.
 * mergeContexts joins two contexts: CopyableThreadContextElement instances that share a key are
 * combined through mergeForChild, and unpaired ones are copied. withCoroutineContext merges a
 * scope's context with a given one and adds Dispatchers.Default when the result has no
 * interceptor. attachTraceContext walks a continuation's callers for an UndispatchedCoroutine and
 * stores the context and old value on it.
 */
package com.raltevo.simple

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

fun mergeContexts(context0: CoroutineContext, context1: CoroutineContext, copyDebugElements: Boolean): CoroutineContext {
    val hasThreadLocalsOnLeft = hasThreadLocalElement(context0)
    val hasThreadLocalsOnRight = hasThreadLocalElement(context1)
    // fast path: no copyable elements on either side
    if (!hasThreadLocalsOnLeft && !hasThreadLocalsOnRight) return context0 + context1
    // Starts as the whole right context, and each key merged into a left element is removed from
    // it. Only right elements without a left partner are left for the final plus.
    var leftoverContext = context1
    // fold the left context, merging copyable elements that also appear on the right
    val folded = context0.fold<CoroutineContext>(EmptyCoroutineContext) { result, element ->
        if (element !is CopyableThreadContextElement<*>) {
            result + element
        } else {
            val newElement = leftoverContext[element.key]
            if (newElement == null) {
                // A copyable element found only on the left is copied when copyDebugElements is
                // true and kept as is otherwise. withCoroutineContext passes true.
                result + if (copyDebugElements) element.copyForChild() else element
            } else {
                leftoverContext = leftoverContext.minusKey(element.key)
                result + element.mergeForChild(newElement)
            }
        }
    }
    if (hasThreadLocalsOnRight) {
        // Copies the right-only copyable elements through CopyableElementMerger and passes the
        // others through unchanged. Example: left {A with key K}, right {A' with key K, copyable B
        // with key J} gives {A.mergeForChild(A'), B.copyForChild()}.
        leftoverContext = leftoverContext.fold<CoroutineContext>(EmptyCoroutineContext, CopyableElementMerger)
    }
    // Leftover elements are added last, so for a non-copyable key present on both sides the right
    // value replaces the left one under plus.
    return folded + leftoverContext
}

fun hasThreadLocalElement(context: CoroutineContext): Boolean = context.fold(false, ThreadLocalElementFinder)

fun CoroutineScope.withCoroutineContext(context: CoroutineContext): CoroutineContext {
    val mergedContext = mergeContexts(coroutineContext, context, true)
    val defaultDispatcher = Dispatchers.Default
    // fall back to the default dispatcher when no interceptor is present
    return if (mergedContext !== defaultDispatcher && mergedContext[ContinuationInterceptor] == null) mergedContext + defaultDispatcher else mergedContext
}

fun attachTraceContext(continuation: Continuation<*>, context: CoroutineContext, oldValue: Any?): UndispatchedCoroutine<*>? {
    // Returns null unless the continuation exposes stack frames and the context carries
    // UndispatchedMarker.
    if (continuation !is CoroutineStackFrame) {
        return null
    }
    if (context[UndispatchedMarker] == null) {
        return null
    }
    // walk up the caller frames until a dispatched or undispatched coroutine is found
    var frame: CoroutineStackFrame = continuation
    var completion: UndispatchedCoroutine<*>? = null
    // Ends at a DispatchedCoroutine, at the first UndispatchedCoroutine among the callers, or when
    // the chain runs out. The continuation itself is never taken as the completion.
    while (frame !is DispatchedCoroutine<*>) {
        frame = frame.callerFrame ?: break
        if (frame is UndispatchedCoroutine<*>) {
            completion = frame
            break
        }
    }
    // When no UndispatchedCoroutine was found, nothing is stored and the caller gets null.
    completion?.threadStateToRecover?.set(context to oldValue)
    return completion
}
