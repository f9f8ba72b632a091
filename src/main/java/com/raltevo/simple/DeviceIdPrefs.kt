package com.raltevo.simple

/** The phone login's device identity: the generated udid ("key_udid") and the cached ANDROID_ID. */
object DeviceIdPrefs : PreferenceStore() {
    override fun getPreferencesName(): String = "DeviceIdPrefs"

    fun getCachedId(): String? = getPreferences().getString("key_android_id", null)

    fun saveCachedId(id: String?) = putString("key_android_id", id)
}
