/*
 * Declares a closeable byte source that reads into an okio Buffer for a given byte count and
 * exposes an okio Timeout.
 */
package com.raltevo.simple;

import java.io.Closeable;
import java.io.IOException;

import okio.Buffer;
import okio.Timeout;

public interface Source extends Closeable {
    long read(Buffer sink, long byteCount) throws IOException;

    /** Returns the timeout for this source. */
    Timeout timeout();

    @Override
    void close() throws IOException;
}
