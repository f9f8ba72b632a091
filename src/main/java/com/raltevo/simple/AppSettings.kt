package com.raltevo.simple

/**
 * The pay module's store: the token the pay backend knows the user by, and the VIP flag of the
 * last user info the server sent.
 */
object AppSettings : PreferenceStore() {
    override fun getPreferencesName(): String = "AppSettings"

    var token: String?
        get() = getPreferences().getString("token", null)
        set(value) = putString("token", value)

    var vipFlag: Boolean
        get() = getPreferences().getBoolean("vip_flag", false)
        set(value) = putBoolean("vip_flag", value)
}
