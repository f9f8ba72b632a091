package com.raltevo.simple

class TranslatorLanguagePrefs : PreferenceStore(){
    override fun getPreferenceName() = "TextTranslatorLanguageSp"
    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TranslatorLanguagePrefs() }
    }
}
