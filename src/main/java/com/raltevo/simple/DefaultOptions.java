package com.raltevo.simple;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;

public final class DefaultOptions implements ConnectionBroker.Options {

    @NonNull
    public static final DefaultOptions INSTANCE = new DefaultOptions();

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (obj == this) {
            return true;
        }
        // Every instance compares equal, because each compared pair is null against null.
        if (!(obj instanceof DefaultOptions)) {
            return false;
        }
        return FieldComparator.equal(null, null) && FieldComparator.equal(null, null) && FieldComparator.equal(null, null) && FieldComparator.equal(null, null) && FieldComparator.equal(null, null);
    }

    @Override
    public final int hashCode() {
        Boolean bool = Boolean.FALSE;
        return Arrays.hashCode(new Object[]{bool, bool, null, bool, bool, null, null, null, null});
    }
}
