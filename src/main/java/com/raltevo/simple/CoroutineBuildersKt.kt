/*
 * Coroutine builders. launch starts a job in a scope, runBlocking parks the calling thread until a
 * blocking coroutine completes, and withContext runs a block under a changed context and hands its
 * result back to the suspended caller. Each one merges the caller's context with the one it is
 * given, builds a coroutine object suited to how the block must resume, and starts the block
 * through startCoroutineMode or a cancellable start.
 */
package com.raltevo.simple

import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// Start modes: 1 starts the coroutine at once, 2 starts it lazily.
public fun CoroutineScope.launch(
    context: CoroutineContext = EmptyCoroutineContext,
    start: Int = 1,
    block: suspend CoroutineScope.() -> Unit
): CoroutineJob {
    // The scope's context is combined with the extra context before the coroutine is built.
    val newContext: CoroutineContext = CoroutineContexts.withCoroutineContext(this, context)
    // With mode 2 the block is held by a lazy coroutine; any other value builds a standalone one,
    // and both are passed the same mode by startCoroutineMode.
    val coroutine: AbstractCoroutine<Unit> = if (start == 2) {
        LazyStandaloneCoroutine(newContext, block)
    } else {
        StandaloneCoroutine(newContext, true)
    }
    coroutine.startCoroutineMode(start, coroutine, block)
    return coroutine
}

@Suppress("UNCHECKED_CAST")
public fun <T> runBlocking(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> T
): T {
    val currentThread: Thread = Thread.currentThread()
    val contextInterceptor = context[ContinuationInterceptor]
    val eventLoop: EventLoop?
    var newContext: CoroutineContext
    // With no interceptor in the given context, the thread's event loop is added to the context
    // and also kept for timing the park loop.
    if (contextInterceptor == null) {
        val threadEventLoop: EventLoop = ThreadLocalEventLoop.getEventLoop()
        eventLoop = threadEventLoop
        newContext = CoroutineContexts.mergeContexts(EmptyCoroutineContext, context + threadEventLoop, true)
        val defaultDispatcher: CoroutineDispatcher = AppDispatchers.defaultDispatcher
        if (newContext !== defaultDispatcher && newContext[ContinuationInterceptor] == null) {
            newContext = newContext + defaultDispatcher
        }
    } else {
        // When an interceptor is given, the thread's existing event loop, which may be null, is
        // only used for the park time.
        eventLoop = ThreadLocalEventLoop.ref.get()
        newContext = CoroutineContexts.mergeContexts(EmptyCoroutineContext, context, true)
        val defaultDispatcher: CoroutineDispatcher = AppDispatchers.defaultDispatcher
        if (newContext !== defaultDispatcher && newContext[ContinuationInterceptor] == null) {
            newContext = newContext + defaultDispatcher
        }
    }
    val coroutine = BlockingCoroutine<T>(newContext, currentThread, eventLoop)
    coroutine.startCoroutineMode(1, coroutine, block)
    // The use count is raised before the wait and lowered in finally, so it stays balanced even
    // when an interruption throws.
    coroutine.eventLoop?.incrementUseCount(false)
    try {
        while (true) {
            // An interrupt cancels the coroutine with an InterruptedException and rethrows that
            // same exception to the caller.
            if (Thread.interrupted()) {
                val interruptedException = InterruptedException()
                coroutine.cancelCoroutine(interruptedException)
                throw interruptedException
            }
            // The park time is the event loop's next due time, or Long.MAX_VALUE when there is no
            // loop; the loop repeats until the state is no longer Incomplete.
            val parkNanos: Long = coroutine.eventLoop?.getNextTime() ?: Long.MAX_VALUE
            if (coroutine.takeState() !is Incomplete) {
                break
            }
            LockSupport.parkNanos(coroutine, parkNanos)
        }
    } finally {
        coroutine.eventLoop?.decrementUseCount(false)
    }
    // A completed-exceptionally state is rethrown as its cause; any other state is cast to T and
    // returned.
    val result = JobStates.unboxState(coroutine.takeState())
    if (result is CompletedExceptionally) {
        throw result.cause
    }
    return result as T
}

public suspend fun <T> withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T {
    return suspendCoroutineUninterceptedOrReturn sc@{ uCont ->
        val oldContext: CoroutineContext = uCont.context
        // Contexts that carry a thread-local element are merged by mergeContexts; other contexts
        // are simply added to the caller's context.
        val newContext: CoroutineContext = if (!CoroutineContexts.hasThreadLocalElement(context)) {
            oldContext.plus(context)
        } else {
            CoroutineContexts.mergeContexts(oldContext, context, false)
        }
        CoroutineDispatchers.ensureActive(newContext)
        // There are three paths: an identical context runs the block at once in a scope coroutine,
        // the same interceptor runs it undispatched, and a different interceptor dispatches it,
        // with getResult supplying the value returned to the caller.
        if (newContext === oldContext) {
            val coroutine = ScopeCoroutine(newContext, uCont)
            return@sc HomeCountryHelper.executeSuspendBlock(coroutine, coroutine, block)
        }
        if (newContext[ContinuationInterceptor] == oldContext[ContinuationInterceptor]) {
            val coroutine = UndispatchedCoroutine(newContext, uCont)
            // The thread context is swapped in before the block runs and restored in finally, even
            // when the block throws.
            val oldValue = ThreadContexts.updateThreadContext(newContext, null)
            return@sc try {
                HomeCountryHelper.executeSuspendBlock(coroutine, coroutine, block)
            } finally {
                ThreadContexts.restoreThreadContext(newContext, oldValue)
            }
        }
        val coroutine = DispatchedCoroutine(newContext, uCont)
        DelayUtils.startCoroutineCancellable(block, coroutine, coroutine, null, 4)
        coroutine.getResult()
    }
}
