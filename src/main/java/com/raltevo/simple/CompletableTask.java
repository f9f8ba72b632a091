/*
 * Owns one PendingTask, created with the object and never replaced.
 */
package com.raltevo.simple;

public class CompletableTask<TResult> {
    public final PendingTask<TResult> task = new PendingTask<>();
}
