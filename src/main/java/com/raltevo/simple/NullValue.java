/*
 * Final class with a public no-argument constructor that overrides both equals and hashCode.
 */
package com.raltevo.simple;

import androidx.annotation.Nullable;

public final class NullValue {

    public NullValue() {}

    @Override
    public final boolean equals(@Nullable Object value) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
