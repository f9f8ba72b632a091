/*
 * Confirm-button handler for LanguageSelectDialog that packs the dialog's mode, selected code,
 * check flag and language list into an InitDataAction for its view model.
 */
package com.raltevo.simple

import android.view.View

class ConfirmClickLambda(private val host: LanguageSelectDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        val viewModel = host.viewModel
        // With no view model the click does nothing.
        if (viewModel != null) {
            val mode = host.mode
            val selectedLanguageCode = host.selectedLanguageCode
            val isNeedCheckLanguage = host.isNeedCheckLanguage
            val languages = host.languages
            viewModel.onViewAction(
                UiAction.InitDataAction(
                    mode,
                    selectedLanguageCode,
                    isNeedCheckLanguage,
                    languages
                )
            )
        }
    }
}
