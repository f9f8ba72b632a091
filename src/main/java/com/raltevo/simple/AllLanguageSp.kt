/*
 * PreferenceStore stored under the preferences name AllLanguageSp, with one shared instance
 * created lazily through INSTANCE.
 */
package com.raltevo.simple

class AllLanguageSp : PreferenceStore() {
    companion object {
        val INSTANCE =lazy {
            AllLanguageSp()
        }
    }

    override fun getPreferencesName(): String {
        return "AllLanguageSp"
    }
}
