/*
 * A final type that overrides equals and hashCode; ValueHolderEncoder is declared as its
 * ObjectEncoder.
 */
package com.raltevo.simple;

import androidx.annotation.Nullable;

public final class ValueHolder {
    @Override
    public final boolean equals(@Nullable Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
