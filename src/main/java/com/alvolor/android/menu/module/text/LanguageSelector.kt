/*
 * Resolves a language code into a source language for the text translation view model. A code with
 * no match falls back to a placeholder language. An auto-detect language is refused with a toast.
 * Any other language updates the view model fields, emits the new language pair and is saved to
 * feature flags both as the source and in the recent list.
 */
package com.alvolor.android.menu.module.text

import android.text.TextUtils
import com.realtime.translator.R
import com.alvolor.android.menu.bean.Language
import com.raltevo.simple.AppContext
import com.raltevo.simple.FeatureFlags
import com.raltevo.simple.LanguageUtils

class LanguageSelector(private val viewModel: HomeTextTranslationViewModel) : (String) -> Unit {
    override fun invoke(langCode: String) {
        var type: Language? = null
        // An empty code skips the lookup entirely. Otherwise the first language whose code exactly
        // equals it is used, so duplicate codes resolve to the earliest entry.
        if (!TextUtils.isEmpty(langCode)) {
            type = LanguageUtils.instance.languages
                .firstOrNull { language: Language ->
                    TextUtils.equals(
                        langCode,
                        language.language
                    )
                }
        }
        // Fall back to the "check language" placeholder when no code matches
        if (type == null) {
            type = LanguageUtils.instance.createLanguage(
                "-1", AppContext.getString(
                    R.string.ts_main_text_check_language
                )
            )
        }
        type.name
        // A rejected auto-detect code leaves the view model fields, saved preference and recent
        // list unchanged.
        if (LanguageUtils.instance.isAutoDetectCode(type.language)) {
            viewModel.uiState.emit(
                TextTransEvent.ShowToast(
                    AppContext.getString(
                        R.string.ts_language_check_error
                    )
                )
            )
        } else {
            // Both fields are set first because the pair event and both preference calls read them
            // back from the view model.
            viewModel.sourceLanguageCode = type.language
            viewModel.sourceLanguageName = type.name

            // The pair is emitted with the target name before the source name.
            viewModel.uiState
                .emit(
                    TextTransEvent.TextLanguagePair(
                        viewModel.targetLanguageName, viewModel.sourceLanguageName
                    )
                )

            FeatureFlags.getInstance().saveSourceLanguageByCode(
                viewModel.sourceLanguageCode,
                viewModel.sourceLanguageName
            )
            FeatureFlags.getInstance().addRecentSourceByCode(
                viewModel.sourceLanguageCode,
                viewModel.sourceLanguageName
            )
        }
    }

}
