/*
 * Preference store for the translator's source and target languages, shared through one lazily
 * created, synchronized instance.
 */
package com.raltevo.simple

import com.realtime.translator.R
import com.alvolor.android.menu.bean.Language
import kotlin.LazyThreadSafetyMode

class LanguageSp : PreferenceStore() {

    override fun getPreferencesName(): String = "VoiceTranslatorLanguageSp"

    fun getTargetLanguage(): String {
        val s = AppContext.getString(R.string.ts_yd_en)
        // The target defaults to English, stored in the same JSON form a Language object is saved
        // in.
        val default = JsonUtils.toJson(Language("en", s))
        return getPreferences().getString("sim_target_language", default)
    }

    fun getSourceLanguage(): String {
        // The source has an empty default, so callers must handle the case where no source has
        // been saved.
        return getPreferences().getString("sim_source_language", "")
    }

    companion object {
        @JvmStatic
        val instance: LanguageSp by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { LanguageSp() }
    }
}
