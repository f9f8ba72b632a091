package com.raltevo.simple;

import androidx.annotation.Nullable;

/**
 * Cannot serve as a map or set key, because both methods throw.
 */
public final class NoOpKey {
    // Always throws a NullPointerException.
    @Override
    public final boolean equals(@Nullable Object obj) {
        throw null;
    }

    // Always throws a NullPointerException.
    @Override
    public final int hashCode() {
        throw null;
    }
}
