/*
 * Builds one shared CameraLanguageSp lazily, under synchronized initialization, through the
 * factory object on the first getInstance call; later calls return that same instance.
 */
package com.raltevo.simple

import kotlin.Lazy
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

class CameraLanguageSp : PreferenceStore() {
    override fun getPreferencesName(): String = "CameraTranslatorLanguageSp"

    companion object {
        private val instance: Lazy<CameraLanguageSp> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED, CameraLanguageSpFactory)

        @JvmStatic
        fun getInstance(): CameraLanguageSp {
            return instance.value
        }
    }
}
