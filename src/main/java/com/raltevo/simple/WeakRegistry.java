/*
 * Groups two deprecated nested interfaces that extend Google Play services connection callback
 * types; the class itself is abstract and declares no methods or fields, so it acts only as their
 * namespace.
 */
package com.raltevo.simple;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

import java.util.Collections;
import java.util.WeakHashMap;

@Deprecated
public abstract class WeakRegistry {

    static {
        Collections.newSetFromMap(new WeakHashMap<>());
    }

    /**
     * Deprecated aliases that only extend ConnectionCallbacks and OnConnectionFailedListener, adding no members.
     */
    @Deprecated
    public interface LegacyCallback extends ConnectionCallbacks {}

    @Deprecated
    public interface LegacyListener extends OnConnectionFailedListener {}
}
