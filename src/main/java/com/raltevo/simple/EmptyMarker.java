/*
 * Interface with no members that types can implement purely as a marker.
 */
package com.raltevo.simple;

public interface EmptyMarker {
}
