/*
 * Forwards the language dialog's choice as SourceLanguageAfterSelectAction together with the input
 * field's current text, which is null when the binding or field is absent; with no view model
 * nothing is sent.
 */
package com.alvolor.android.menu.module.text

import com.alvolor.android.menu.bean.Language
import com.raltevo.simple.LanguageSelectDialog

class LanguageSelectionListener(
    private val fragment: HomeTextTranslationFragment
) : LanguageSelectDialog.LanguageSelectListener {
    override fun onLanguageSelected(isRecent: Boolean, language: Language) {
        fragment.viewModel?.onViewAction(
            TextAction.SourceLanguageAfterSelectAction(
                isRecent,
                language,
                fragment.binding?.inputEditText?.text?.toString()
            )
        )
    }
}
