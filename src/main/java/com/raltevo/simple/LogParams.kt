/*
 * Logging settings: whether default logging is used, and its tag.
 */
package com.raltevo.simple

data class LogParams(
    val useDefaultLog: Boolean = true, val tag: String = "OkHttpClientHelper"
)
