/*
 * Coroutine Job that is finished with either a value or a throwable; each completion method
 * returns a boolean.
 */
package com.raltevo.simple;

import kotlinx.coroutines.Job;

public interface FilterSubscriber<T> extends Job {

  boolean complete(T value);

  boolean completeExceptionally(Throwable throwable);
}
