/*
 * Executor that runs each command on the main looper's thread by posting it to a handler bound to
 * that looper.
 */
package com.raltevo.simple;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    public final Handler handler = new LooperHandler(Looper.getMainLooper());
    @Override
    public final void execute(@NonNull Runnable command) {
        handler.post(command);
    }
}
