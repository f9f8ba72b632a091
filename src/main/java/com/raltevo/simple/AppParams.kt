/*
 * Holds the app package, version, channel, tk and ch values; toString prints every field under the
 * name Params.
 */
package com.raltevo.simple

data class AppParams (val pkg: String, val versionCode: Int, val versionName: String, val phoneChannel: String, val tk: String, val ch: String) {

    override fun toString(): String {
        val params = "Params(pkg=$pkg, versionCode=$versionCode, versionName=$versionName, phoneChannel=$phoneChannel" + ", tk=$tk"
        return "$params, ch=$ch)"
    }
}
