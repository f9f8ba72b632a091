/*
 * Final class with no members, so it carries no state or behavior.
 */
package com.raltevo.simple;

public final class PlaceholderHolder {
}
