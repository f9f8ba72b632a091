/*
 * Instances can't serve as HashMap or HashSet keys or be compared with equals; each such use
 * raises NullPointerException.
 */
package com.raltevo.simple;

import androidx.annotation.Nullable;

/** Always throws on equals and hashCode. */
public final class UnreachableKey {

    @Override
    public final boolean equals(@Nullable Object obj) {
        throw new NullPointerException();
    }

    @Override
    public final int hashCode() {
        throw new NullPointerException();
    }
}
