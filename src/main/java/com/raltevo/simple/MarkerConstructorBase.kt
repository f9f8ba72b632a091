/*
 * Declares an empty sealed class with no members of its own.
 */
package com.raltevo.simple

sealed class MarkerConstructorBase
