/*
 * Saves a text translation to the history database only when both the view model's source and
 * target language codes pass LanguageUtils validation. It returns the DAO insert result, or 0
 * without writing when either code is invalid.
 */
package com.raltevo.simple

import com.alvolor.android.menu.bean.TextTranslatorBean
import com.alvolor.android.menu.database.bean.TextTransHistoryBean
import com.alvolor.android.menu.module.text.HomeTextTranslationViewModel

internal fun saveTextHistory(viewModel: HomeTextTranslationViewModel, bean: TextTranslatorBean): Long {
    val code = viewModel.sourceLanguageCode
    // The source and target texts are not checked here.
    val content = bean.sourceContent
    val targetCode = viewModel.targetLanguageCode
    val targetContent = bean.targetContent
    return if (LanguageUtils.instance.isValidCode(code) &&
        LanguageUtils.instance.isValidCode(targetCode)
    ) {
        HistoryRepository.getDao().insert(
            TextTransHistoryBean(code, targetCode, content, targetContent)
        )
    } else {
        0
    }
}
