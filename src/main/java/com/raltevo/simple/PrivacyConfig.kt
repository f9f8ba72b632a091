/*
 * Lazily creates one shared PrivacyConfig under synchronized initialization and reads the
 * privacy-agreement flag from the jun_CAConfig preferences, which defaults to false when unset.
 */
package com.raltevo.simple

class PrivacyConfig : PreferenceStore() {

    companion object {

        @JvmStatic
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {

            PrivacyConfig()

        }

        @JvmStatic fun getInstance(): PrivacyConfig = instanceLazy.value

    }

    fun isPrivacyAgreed(): Boolean = getPreferences().getBoolean("flutter.agree_cn_privacy", false)

    override fun getPreferencesName(): String {

        return "jun_CAConfig"

    }


}
