/*
 * Contract for a single no-argument initialize step that returns nothing.
 */
package com.raltevo.simple;

public interface Initializer {
    void initialize();
}
