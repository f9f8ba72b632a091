/*
 * Immutable bundle holding an Android Context together with a primary and a secondary
 * ServiceOptions.
 */
package com.raltevo.simple;

import android.content.Context;

public class ServiceContext {
    public final Context context;
    public final ServiceOptions primaryConfig;
    public final ServiceOptions secondaryConfig;

    public ServiceContext(Context context, ServiceOptions primaryConfig, ServiceOptions secondaryConfig) {
        this.context = context;
        this.primaryConfig = primaryConfig;
        this.secondaryConfig = secondaryConfig;
    }
}
