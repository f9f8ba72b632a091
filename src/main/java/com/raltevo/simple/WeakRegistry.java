package com.raltevo.simple;

import java.util.Collections;
import java.util.WeakHashMap;

@Deprecated
public abstract class WeakRegistry {

    static {
        Collections.newSetFromMap(new WeakHashMap<>());
    }

    /**
     * Deprecated aliases that only extend Callback and Listener, adding no members.
     */
    @Deprecated
    public interface LegacyCallback extends Callback {}

    @Deprecated
    public interface LegacyListener extends Listener {}
}
