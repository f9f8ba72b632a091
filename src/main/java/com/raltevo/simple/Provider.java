/*
 * Generic supplier contract whose get() takes no arguments and returns a T.
 */
package com.raltevo.simple;

public interface Provider<T> {
    T get();
}
