/*
 * Closing delegates to the ResourceHandle held in ManagedResource's resourceRef, so only
 * ManagedResource subclasses can call close without a ClassCastException.
 */
package com.raltevo.simple;

import java.io.Closeable;
import java.io.IOException;

public abstract class ResourceCloser implements Closeable {
    @Override
    public void close() throws IOException {
        ((ResourceHandle) ((ManagedResource) this).resourceRef.get()).close();
    }
}
