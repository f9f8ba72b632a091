/*
 * Marker interface with no methods.
 */
package com.raltevo.simple;

public interface EmptyMarker3 {
}
