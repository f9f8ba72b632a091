/*
 * A Provider2 that builds a new ProvidedComponent on every get call. InstanceHolder keeps one
 * shared factory, created when that holder class is first used.
 */
package com.raltevo.simple;

public final class ProvidedComponentFactory implements Provider2 {

    public static final class InstanceHolder {
        public static final ProvidedComponentFactory instance = new ProvidedComponentFactory();
    }

    @Override // com.raltevo.simple.Provider2
    public Object get() {
        return new ProvidedComponent();
    }
}
