/*
 * Names each new thread RepeaterThread:N from the shared RepeaterExecutors.threadCounter; for
 * example, a counter value of 3 yields RepeaterThread:3.
 */
package com.raltevo.simple;

import java.util.concurrent.ThreadFactory;

public final class RepeaterThreadFactory implements ThreadFactory {
  @Override
  public Thread newThread(Runnable r) {
    String threadName = String.format("RepeaterThread:%d", RepeaterExecutors.threadCounter.getAndIncrement());
    return new Thread(r, threadName);
  }
}
