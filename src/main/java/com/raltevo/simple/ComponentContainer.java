/*
 * Looks up components through providers that subclasses supply, resolving either a single instance
 * or a set for each requested class.
 */
package com.raltevo.simple;

import java.util.Set;

public abstract class ComponentContainer {
    public <T> T get(Class<T> anInterface) {
        Provider<T> provider = getProvider(anInterface);
        if (provider == null) return null;
        T t = provider.get();
        return t;
    }

    public abstract <T> Provider<T> getProvider(Class<T> cls);

    public <T> Set<T> getSet(Class<T> cls) {
        // Unlike get, this has no null check, so getSetProvider must return a provider for every
        // class.
        Set<T> set = getSetProvider(cls).get();
        return set;
    }

    public abstract <T> Provider<Set<T>> getSetProvider(Class<T> cls);
}
