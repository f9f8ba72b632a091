/*
 * Shared function objects: one returns its argument unchanged, the other compares two values with
 * ==.
 */
package com.raltevo.simple

// Some utility functions.
object Functions {

  @JvmField val IDENTITY: (Any?) -> Any? = { it }
  @JvmField val EQUALS_FUNCTION: (Any?, Any?) -> Boolean = { lhs, rhs -> lhs == rhs }

}
