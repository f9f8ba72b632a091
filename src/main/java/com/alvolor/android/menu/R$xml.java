/*
 * A single int identifier for an XML resource, with no methods or state.
 */
package com.alvolor.android.menu;

public final class R$xml {
    public static final int network_security_config = 2131951616;

    public R$xml() {
    }
}
