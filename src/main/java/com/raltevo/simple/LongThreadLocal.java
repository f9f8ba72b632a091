/*
 * Gives each thread its own value, which starts as a boxed Long zero.
 */
package com.raltevo.simple;

public final class LongThreadLocal extends ThreadLocal {
    @Override
    public final Object initialValue() {
        return 0L;
    }
}
