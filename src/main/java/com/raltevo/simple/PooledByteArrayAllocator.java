/*
 * Hands out byte arrays of the requested size, taking them from the optional ArrayPool when one is
 * given.
 */
package com.raltevo.simple;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * {@link ArrayPool} 的 {@link Allocator.Callback} 实现。
 */
public final class PooledByteArrayAllocator implements Allocator.Callback {

    public final BitmapPool bitmapPool;

    @Nullable
    public final ArrayPool arrayPool;

    public PooledByteArrayAllocator(BitmapPool bitmapPool, @Nullable ArrayPool arrayPool) {
        this.bitmapPool = bitmapPool;
        this.arrayPool = arrayPool;
    }

    @Override
    @NonNull
    public byte[] allocateByteArray(int size) {
        // Without a pool, each call allocates a new array of exactly size bytes.
        if (arrayPool == null) {
            return new byte[size];
        }
        return arrayPool.get(size, byte[].class);
    }
}
