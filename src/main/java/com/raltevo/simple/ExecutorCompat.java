/*
 * Resolves ScheduledThreadPoolExecutor.setRemoveOnCancelPolicy(boolean) once, at class load, so
 * callers can invoke it reflectively.
 */
package com.raltevo.simple;

import java.lang.reflect.Method;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class ExecutorCompat {
  public static final Method SET_REMOVE_ON_CANCEL_POLICY;

  static {
    Method method = null;
    try {
      Class<?> clazz = boolean.class;
      try {
        method = ScheduledThreadPoolExecutor.class.getMethod("setRemoveOnCancelPolicy", clazz);
      } catch (Exception e) {
        try {
          method = ScheduledThreadPoolExecutor.class.getMethod("setRemoveOnCancelPolicy", clazz);
        } catch (Exception e1) {
          method = ScheduledThreadPoolExecutor.class.getMethod("setRemoveOnCancelPolicy", clazz);
        }
      }
    } catch (Throwable t) {
    }

    // If every lookup throws, the outer catch swallows the error and the field stays null, so
    // callers must check for null before invoking it.
    SET_REMOVE_ON_CANCEL_POLICY = method;
  }
}
