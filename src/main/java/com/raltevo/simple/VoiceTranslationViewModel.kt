/*
 * Keeps the voice screen's languages, voice data and history; updateLanguages matches both
 * languages to a fresh list and persists them.
 */
package com.raltevo.simple

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import com.alvolor.android.menu.bean.Language
import com.alvolor.android.menu.database.bean.VoiceTransBean
import com.alvolor.android.menu.module.voice.VoiceTransData

class VoiceTranslationViewModel : ViewModel() {

    val tag = "VoiceTranslationVM"

    val srcLang = MutableLiveData<Language>()

    val targetLang = MutableLiveData<Language>()

    val voiceData: MutableStateFlow<VoiceTransData?> = MutableStateFlow(null)

    val history: MutableStateFlow<List<VoiceTransBean>?> = MutableStateFlow(null)

    val repository = LanguageLoader()
    val helper = ActionQueue()

    fun updateLanguages(languages: List<Language>) {
        val curSrcLang = srcLang.value
        val curTgtLang = targetLang.value

        val langEn = Language("en", "")
        // Found through Language.equals, and -1 means no entry matches the probe built from "en".
        val defaultLangIndex = languages.indexOf(langEn)
        val srcIndex = languages.indexOf(curSrcLang)
        // A current language still in the list is kept but swapped for the list's instance;
        // otherwise English is used, and if English is missing too the value stays as it was,
        // possibly null.
        if (srcIndex != -1) {
            srcLang.value = languages[srcIndex]
        } else if (defaultLangIndex != -1) {
            srcLang.value = languages[defaultLangIndex]
        }

        val tgtIndex = languages.indexOf(curTgtLang)
        if (tgtIndex != -1) {
            targetLang.value = languages[tgtIndex]
        } else if (defaultLangIndex != -1) {
            targetLang.value = languages[defaultLangIndex]
        }

        // Both languages are saved as JSON on every call, even when nothing changed.
        LanguageSp.instance.putString("voice_source_language", JsonUtils.toJson(srcLang.value))
        LanguageSp.instance.putString("voice_target_language", JsonUtils.toJson(targetLang.value))
    }
}
