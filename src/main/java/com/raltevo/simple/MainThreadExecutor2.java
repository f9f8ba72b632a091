/*
 * A single-instance Executor that never runs tasks on the calling thread; it posts each runnable
 * to the shared MainHandler.handler.
 */
package com.raltevo.simple;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public enum MainThreadExecutor2 implements Executor {
    INSTANCE;

    @Override // java.util.concurrent.Executor
    public final void execute(@NonNull Runnable runnable) {
        MainHandler.handler.post(runnable);
    }
}
