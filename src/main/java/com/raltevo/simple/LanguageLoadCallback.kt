/*
 * Receives the result of a language-list load and routes it by kind. Kind 0 hands a successful
 * list to the voice view model and shows a toast on error. Kind 1 applies and saves the home text
 * screen's languages, and sets a fallback pair on error. Each constructor fixes kind and leaves
 * the other branch's fields null or empty, so the non-null assertions depend on that pairing.
 */
package com.raltevo.simple

import com.realtime.translator.R
import com.alvolor.android.menu.bean.Language
import com.alvolor.android.menu.module.text.HomeTextTranslationViewModel
import com.alvolor.android.menu.module.text.TextTransEvent

/**
 * Kind 0 serves the voice screen's presenter; kind 1 the home text screen (语言加载回调).
 */
class LanguageLoadCallback private constructor(
    private val kind: Int,
    private val presenter: VoiceTranslationViewModel?,
    private val viewModel: HomeTextTranslationViewModel?,
    private val sourceLanguage: Language?,
    private val targetLanguage: Language?,
    private val sourceLanguages: List<Language>,
    private val targetLanguages: List<Language>
) : LanguageLoader.LanguageCallback {

    constructor(presenter: VoiceTranslationViewModel) :
            this(0, presenter, null, null, null, emptyList(), emptyList())

    constructor(
        viewModel: HomeTextTranslationViewModel,
        sourceLanguage: Language?,
        targetLanguage: Language?,
        sourceLanguages: List<Language>,
        targetLanguages: List<Language>
    ) : this(1, null, viewModel, sourceLanguage, targetLanguage, sourceLanguages, targetLanguages)

    override fun onSuccess(languages: MutableList<Language>?) {
        // A null list returns at once, so neither screen is updated; onEmpty likewise does
        // nothing.
        val list = languages ?: return
        when (kind) {
            0 -> presenter!!.updateLanguages(list)
            else -> {
                val viewModel = viewModel!!
                // The loaded list is applied with the captured source and target first, and then
                // the four captured language values are saved unchanged.
                viewModel.applyInitialLanguages(list, sourceLanguage, targetLanguage)
                viewModel.saveDefaultLanguages(
                    sourceLanguage,
                    targetLanguage,
                    sourceLanguages,
                    targetLanguages,
                )
            }
        }
    }

    override fun onEmpty() {
    }

    /**
     * Voice: a toast. Home text: fallback when loading fails. The saved target fills the source and
     * the saved source fills the target. Missing values default to zh→en on Chinese systems, else
     * system locale→zh.
     */
    override fun onError() {
        if (kind == 0) {
            ToastUtils.showError(R.string.ts_main_net_error)
            return
        }
        val viewModel = viewModel!!
        // The system code serves both the Chinese check and, on other systems, the fallback for
        // the source code; for example, system code fr with no saved languages gives source fr and
        // target zh.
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
        // The event is built from the names just assigned, with the target name first and the
        // source name second.
        viewModel.uiState.emit(
                TextTransEvent.TextLanguagePair(
                        viewModel.targetLanguageName,
                        viewModel.sourceLanguageName,
                ),
        )
        // The save receives the languages captured at construction, not the swapped codes and
        // names set above.
        viewModel.saveDefaultLanguages(
                sourceLanguage,
                targetLanguage,
                sourceLanguages,
                targetLanguages,
        )
    }
}
