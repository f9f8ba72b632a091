/*
 * Receives the language dialog's choice and forwards it, with its recent flag, to the view model
 * as TargetLanguageAfterSelectAction; with no view model the choice is dropped.
 */
package com.alvolor.android.menu.module.text

import com.alvolor.android.menu.bean.Language
import com.raltevo.simple.LanguageSelectDialog

class LanguageChangeListener(
    private val fragment: HomeTextTranslationFragment
) : LanguageSelectDialog.LanguageSelectListener {
    override fun onLanguageSelected(isRecent: Boolean, language: Language) {
        fragment.viewModel?.onViewAction(
            TextAction.TargetLanguageAfterSelectAction(
                isRecent,
                language
            )
        )
    }
}
