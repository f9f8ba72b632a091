/*
 * Immutable pair of a key string and a debug base-URL flag.
 */
package com.raltevo.simple

data class KeyParams(
    val key: String,
    val useDebugBaseUrl: Boolean
)
