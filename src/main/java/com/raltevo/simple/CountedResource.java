/*
 * Declares something that reports an int count and can be released.
 */
package com.raltevo.simple;

public interface CountedResource {
    int count();

    void release();
}
