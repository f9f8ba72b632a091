/*
 * Preference store named webpage_info, with one shared instance created lazily on first use.
 */
package com.raltevo.simple

class WebpageInfoType : PreferenceStore() {
    override fun getPreferencesName(): String {
        return "webpage_info"
    }

    companion object {
        @JvmStatic
        val instance: WebpageInfoType by lazy { WebpageInfoType() }
    }
}
