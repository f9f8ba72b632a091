/*
 * Any click sends the dialog's viewModel, if it is non-null, an InitDataAction holding the
 * dialog's mode, selected code, check flag and languages.
 */
package com.raltevo.simple

import android.view.View

/** 选择器点击处理 */
class ItemClickHandler(private val owner: LanguageSelectDialog) : (View) -> Unit {
    override fun invoke(it: View) {
        owner.viewModel?.onViewAction(
            UiAction.InitDataAction(
                owner.mode, owner.selectedLanguageCode,
                owner.isNeedCheckLanguage, owner.languages
            )
        )
    }
}
