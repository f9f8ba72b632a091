/*
 * Immutable holder of an enabled flag, a set of keys and the source LogParams. The key set
 * reference is stored as given.
 */
package com.raltevo.simple;

import java.util.HashSet;

public final class FilterState extends BaseState {
    public final boolean enabled;
    public final HashSet<String> keys;
    public final LogParams source;

    public FilterState(boolean enabled, HashSet<String> keys, LogParams source) {
        this.enabled = enabled;
        this.keys = keys;
        this.source = source;
    }
}
