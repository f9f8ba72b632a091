/*
 * Runs a runnable once, the first time the message queue goes idle. Returning false from queueIdle
 * removes the handler from the queue afterwards.
 */
package com.raltevo.simple;

import android.os.MessageQueue;

public final class RunnableIdleHandler implements MessageQueue.IdleHandler {
    public final Runnable runnable;

    public RunnableIdleHandler(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override // android.os.MessageQueue.IdleHandler
    public final boolean queueIdle() {
        this.runnable.run();
        return false;
    }
}
