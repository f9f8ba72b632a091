/*
 * Adapts a plain Executor into a coroutine dispatcher that also supports delays. dispatch runs
 * tasks on the executor, scheduleResumeAfterDelay uses it as a ScheduledExecutorService when it is
 * one, and close shuts it down when it is an ExecutorService. A rejected task cancels the
 * coroutine's job. A rejected dispatch then still runs on IoDispatcher.DEFAULT, and a delay that
 * could not be scheduled goes to FallbackDelay. Equality and hashing rest on the identity of the
 * wrapped executor.
 */
package com.raltevo.simple;

import java.lang.reflect.Method;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

public final class ExecutorDispatcher extends ExecutorDispatcherBase implements DelayHandler {
    public final Executor executor;

    public ExecutorDispatcher(Executor executor) {
        this.executor = executor;
        Method removeOnCancel = ExecutorReflection.removeOnCancelMethod;
        try {
            ScheduledThreadPoolExecutor scheduled;
            // Only a ScheduledThreadPoolExecutor gets the reflected method, called with true, and
            // only if the method was found. If the retry after a failure also fails, the outer
            // catch swallows it, so construction never throws from here.
            if (executor instanceof ScheduledThreadPoolExecutor) {
                scheduled = (ScheduledThreadPoolExecutor) executor;
            } else {
                scheduled = null;
            }
            if (scheduled != null) {
                Method method = ExecutorReflection.removeOnCancelMethod;
                if (method != null) {
                    Object[] args = {Boolean.TRUE};
                    try {
                        method.invoke(scheduled, args);
                    } catch (Exception e) {
                        // One retry; a second failure is swallowed below.
                        method.invoke(scheduled, args);
                    }
                }
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void close() {
        Executor executor = this.executor;
        ExecutorService service;
        if (executor instanceof ExecutorService) {
            service = (ExecutorService) executor;
        } else {
            service = null;
        }
        // Executors that are not ExecutorService instances are left running.
        if (service != null) {
            service.shutdown();
        }
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable runnable) {
        try {
            executor.execute(runnable);
        } catch (RejectedExecutionException e) {
            // The rejection becomes a CancellationException with the original as its cause, and it
            // cancels the job in the coroutine's context.
            CancellationException cancellation = new CancellationException("The task was rejected");
            cancellation.initCause(e);
            JobCancellation.cancel(context, cancellation);
            // Even after cancelling, the runnable is still handed to IoDispatcher.DEFAULT, so it
            // is not dropped.
            Objects.requireNonNull((IoDispatcher) DispatcherHolder.io);
            IoDispatcher.DEFAULT.dispatch(context, runnable);
        }
    }

    @Override
    public boolean equals(Object other) {
        // Two dispatchers are equal only when they wrap the very same executor object. This is
        // consistent with hashCode using identityHashCode.
        return other instanceof ExecutorDispatcher && ((ExecutorDispatcher) other).executor == executor;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(executor);
    }

    @Override
    public void scheduleResumeAfterDelay(long timeMillis, ResumableContinuation<? super Unit> continuation) {
        Executor executor = this.executor;
        ScheduledFuture<?> future = null;
        ScheduledExecutorService service;
        if (executor instanceof ScheduledExecutorService) {
            service = (ScheduledExecutorService) executor;
        } else {
            service = null;
        }
        if (service != null) {
            ResumeTask task = new ResumeTask(this, continuation);
            CoroutineContext context = continuation.getContext();
            try {
                future = service.schedule(task, timeMillis, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e) {
                CancellationException cancellation = new CancellationException("The task was rejected");
                cancellation.initCause(e);
                JobCancellation.cancel(context, cancellation);
            }
        }
        // The future is null in two cases: the executor cannot schedule, or scheduling was
        // rejected. Both cases fall through to FallbackDelay, the rejected case after its job was
        // cancelled.
        if (future != null) {
            // The scheduled future is passed to a FutureCancelHandler registered on the
            // continuation, and the method returns so the fallback is not also used.
            continuation.onCancel(new FutureCancelHandler(future));
            return;
        }
        FallbackDelay.INSTANCE.scheduleResumeAfterDelay(timeMillis, continuation);
    }

    @Override
    public String toString() {
        return executor.toString();
    }
}
