/*
 * Holds the package, version, channel and token-like strings for a phone login.
 */
package com.raltevo.simple

data class PhoneLoginParams(
    val pkg: String,
    val versionCode: Int,
    val versionName: String,
    val phoneChannel: String,
    val tk: String,
    val ch: String
)
