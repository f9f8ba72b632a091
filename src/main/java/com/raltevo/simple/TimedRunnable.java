/*
 * Abstract Runnable carrying a mutable time in milliseconds and a dispatcher. The no-argument form
 * uses 0 and DispatcherDefaults.defaultDispatcher.
 */
package com.raltevo.simple;

import kotlin.jvm.JvmField;

public abstract class TimedRunnable implements Runnable {

  @JvmField
  public long timeMillis;
  @JvmField
  public CountedResource dispatcher;

  public TimedRunnable(long timeMillis, CountedResource dispatcher) {
    this.timeMillis = timeMillis;
    this.dispatcher = dispatcher;
  }

  public TimedRunnable() {
    this(0, DispatcherDefaults.defaultDispatcher);
  }
}
