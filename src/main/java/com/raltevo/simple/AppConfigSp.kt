/*
 * Preference store named AppConfigSp, reached through one shared instance created lazily under a
 * lock on first access.
 */
package com.raltevo.simple

class AppConfigSp : PreferenceStore() {

    override fun getPreferencesName(): String {
        return "AppConfigSp"
    }

    companion object {
        val instance: AppConfigSp by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            val result = AppConfigSp()
            result
        }
    }
}
