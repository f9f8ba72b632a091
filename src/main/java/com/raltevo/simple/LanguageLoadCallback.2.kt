package com.raltevo.simple

import com.realtime.translator.R
import com.alvolor.android.menu.bean.Language
import com.alvolor.android.menu.module.text.HomeTextTranslationViewModel
import com.alvolor.android.menu.module.text.TextTransEvent

/** 语言加载回调 */
internal class LanguageLoadCallback(
        private val viewModel: HomeTextTranslationViewModel,
        private val sourceLanguage: Language?,
        private val targetLanguage: Language?,
        private val sourceLanguages: List<Language>,
        private val targetLanguages: List<Language>
) : LanguageLoader.LanguageCallback {
    override fun onSuccess(languages: List<Language?>) {
        viewModel.applyInitialLanguages(languages, sourceLanguage, targetLanguage)
        viewModel.persistLanguages(
                sourceLanguage,
                targetLanguage,
                sourceLanguages,
                targetLanguages,
        )
    }

    /**
     * Fallback when loading fails. The saved target fills the source and the saved source fills
     * the target. Missing values default to zh→en on Chinese systems, else system locale→zh.
     */
    override fun onError() {
        val systemCode = LanguageUtils2.languageCode()
        if (LanguageUtils.instance.isChineseCode(systemCode)) {
            viewModel.sourceLanguageCode = targetLanguage?.language ?: "zh"
            viewModel.sourceLanguageName =
                    targetLanguage?.name ?: AppContext.getString(R.string.ts_main_chinese)
            viewModel.targetLanguageCode = sourceLanguage?.language ?: "en"
            viewModel.targetLanguageName =
                    sourceLanguage?.name ?: AppContext.getString(R.string.ts_main_english)
        } else {
            viewModel.sourceLanguageCode = targetLanguage?.language ?: systemCode
            viewModel.sourceLanguageName =
                    targetLanguage?.name ?: LanguageUtils2.currentLocale().displayName
            viewModel.targetLanguageCode = sourceLanguage?.language ?: "zh"
            viewModel.targetLanguageName =
                    sourceLanguage?.name ?: AppContext.getString(R.string.ts_main_chinese)
        }
        // The event takes the target name first, then the source name.
        viewModel.uiState.emit(
                TextTransEvent.TextLanguagePair(
                        viewModel.targetLanguageName,
                        viewModel.sourceLanguageName,
                ),
        )

        // Persists the constructor arguments, not the fallback values set above, so stored
        // languages are unchanged on error.
        viewModel.persistLanguages(
                sourceLanguage,
                targetLanguage,
                sourceLanguages,
                targetLanguages,
        )
    }

    /**
     * An empty result leaves the view model unchanged.
     */
    override fun onEmpty() {}
}
