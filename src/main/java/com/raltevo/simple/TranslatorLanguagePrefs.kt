/*
 * A preference store named "TextTranslatorLanguageSp", shared through one lazily created,
 * synchronized instance.
 */
package com.raltevo.simple

class TranslatorLanguagePrefs : PreferenceStore(){
    override fun getPreferencesName() = "TextTranslatorLanguageSp"
    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TranslatorLanguagePrefs() }
    }
}
