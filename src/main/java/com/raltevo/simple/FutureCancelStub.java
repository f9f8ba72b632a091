/*
 * Adapts a Future to a(boolean) by forwarding the cancellation request and its interrupt flag to
 * the wrapped future.
 */
package com.raltevo.simple;

import android.os.RemoteException;

import java.util.concurrent.Future;

public class FutureCancelStub extends anetwork.channel.aidl.e.a {

    public Future<Object> future;

    public FutureCancelStub(Future<Object> f) {

        this.future = f;
    }

    @Override
    public boolean a(boolean mayInterruptIfRunning) throws RemoteException {
        // With no future there is nothing to cancel, and true is returned at once.
        if (this.future == null) {
            return true;
        }
        return future.cancel(mayInterruptIfRunning);
    }

}
