package com.raltevo.simple;

/**
 * A job that ends with either a value or a throwable.
 */
public interface FilterSubscriber<T> extends CoroutineJob {

  boolean complete(T value);

  boolean completeExceptionally(Throwable throwable);
}
