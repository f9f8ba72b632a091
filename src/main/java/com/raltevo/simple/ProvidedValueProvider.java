/*
 * Provider2 that builds a new ProvidedValue on every get(); SingletonHolder holds one shared
 * provider, created on first access.
 */
package com.raltevo.simple;

public final class ProvidedValueProvider implements Provider2 {
    @Override
    public Object get() {
        return new ProvidedValue();
    }

    public static final class SingletonHolder {
        public static final ProvidedValueProvider INSTANCE = new ProvidedValueProvider();
    }
}
