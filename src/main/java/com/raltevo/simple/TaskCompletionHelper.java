/*
 * Marks a TaskImpl complete with a result or an exception, then flushes its listener queue. The
 * token constructor adds a listener to the token's task on the default executor; that listener
 * forwards to this helper through CancelForwarder.
 */
package com.raltevo.simple;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;
import java.util.concurrent.Executor;

public class TaskCompletionHelper<TResult> {
   public final TaskImpl<TResult> task = new TaskImpl<>();

   public TaskCompletionHelper(@NonNull CancellationToken token) {
      CancelForwarder forwarder = new CancelForwarder(this);
      TaskImpl tokenTask = token.task;
      CancelListenerAdapter listener = new CancelListenerAdapter(forwarder);
      Executor executor = TaskExecutors.DEFAULT_EXECUTOR;
      tokenTask.listenerQueue.add(new ExecutorListenerEntry<>(executor, listener));
      // flushIfComplete covers a token task that had already completed before this listener was
      // queued.
      tokenTask.flushIfComplete();
   }

   public void setException(@NonNull Exception exception) {
      TaskImpl<TResult> target = this.task;
      Objects.requireNonNull(target);
      synchronized(target.lock) {
         // Completion state changes only under the task lock. Listeners are flushed after the lock
         // is released, so they run without holding it.
         target.checkNotComplete();
         target.complete = true;
         target.exception = exception;
      }

      ListenerQueue queue = target.listenerQueue;
      queue.flush(target);
   }

   public void setResult(@Nullable TResult result) {
      TaskImpl<TResult> target = this.task;
      synchronized(target.lock) {
         target.checkNotComplete();
         target.complete = true;
         target.result = result;
      }

      ListenerQueue queue = target.listenerQueue;
      queue.flush(target);
   }

   public boolean trySetException(@NonNull Exception exception) {
      TaskImpl<TResult> target = this.task;
      Objects.requireNonNull(target);
      com.google.android.gms.common.internal.g.e(exception, "Exception must not be null");
      synchronized(target.lock) {
         // Unlike setException, an already completed task returns false here instead of going
         // through checkNotComplete.
         if (target.complete) {
            return false;
         }

         target.complete = true;
         target.exception = exception;
      }

      ListenerQueue queue = target.listenerQueue;
      queue.flush(target);
      return true;
   }

   public TaskCompletionHelper() {
   }
}
