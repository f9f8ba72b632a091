/*
 * Declares a final class with no fields, methods or constructors of its own.
 */
package com.raltevo.simple;

public final class EmptyMarker2 {
}
