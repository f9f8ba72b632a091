/*
 * Provider whose get returns, every time, the single value given at construction, including null.
 */
package com.raltevo.simple;

public final class InstanceProvider<T> implements Provider<T> {

    public final T value;

    public InstanceProvider(T value) {
        this.value = value;
    }

    @Override
    public T get() {
        return value;
    }
}
