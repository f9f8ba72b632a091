package com.raltevo.simple

import android.text.TextUtils
import com.realtime.translator.R
import com.alvolor.android.menu.bean.Language

/**
 * The init-data coroutine of [TranslateViewModel2] (the picker of [LanguageSelectDialog]): fills
 * the view model's list from the server's language list, loading it through textBuffer when none
 * is held yet (a failed load shows the net error layout, whose click sends the init action again),
 * puts the auto-detect entry first when [needCheck] is set on the source picker (mode 1900), marks
 * the entry whose code is [selectedCode], and hands the recent list on through selectLanguage.
 */
suspend fun initDataSuspend(
    viewModel: TranslateViewModel2,
    needCheck: Boolean,
    selectedCode: String,
    recentList: List<Language>
) {
    val languageUtils = LanguageUtils.instance
    if (languageUtils.isLanguageListEmpty()) {
        // A successful load fills LanguageUtils and saves "all_language_list".
        viewModel.textBuffer.loadLanguages(LanguageUtils2.languageCode(), null)
        if (languageUtils.isLanguageListEmpty()) {
            viewModel.uiState.post(LanguageUiState.ShowNetErrorEvent(true))
            return
        }
        viewModel.uiState.post(LanguageUiState.ShowNetErrorEvent(false))
    }
    viewModel.languages.addAll(languageUtils.languages)
    if (TranslateViewModel2.isVipMode(viewModel, needCheck)) {
        viewModel.languages.add(0, languageUtils.createLanguage("-1", AppContext.getString(R.string.ts_main_text_check_language)))
    }
    for (item in viewModel.languages) {
        item.isSelected = TextUtils.equals(selectedCode, item.language)
    }
    viewModel.uiState.post(LanguageUiState.ShowSupportListEvent(viewModel.languages))
    TranslateViewModel2.selectLanguage(viewModel, selectedCode, recentList)
}
