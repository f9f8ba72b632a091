/*
 * Job that refuses every child cancellation by returning false from childCancelled.
 */
package com.raltevo.simple;

public final class NeverRetryFilter extends JobImpl {
   public NeverRetryFilter(CoroutineJob parent) {
      super(parent);
   }

   @Override
   public boolean childCancelled(Throwable cause) {
      return false;
   }
}
