/*
 * Handler bound to a caller-supplied Looper, adding no message handling of its own.
 */
package com.raltevo.simple;

import android.os.Handler;
import android.os.Looper;

public final class LooperHandler extends Handler {
    public LooperHandler(Looper looper) {
        super(looper);
    }
}
