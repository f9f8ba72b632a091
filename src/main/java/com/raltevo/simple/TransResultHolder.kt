package com.raltevo.simple

/** What the app hands to its native helper (AppGlobals.bean): extra request parameters and the UI language. */
interface TransResultHolder {
    fun getExtraParams(): Map<String, String>

    fun getCurrentLanguage(): String
}
