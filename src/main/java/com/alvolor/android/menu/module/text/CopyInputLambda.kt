/*
 * Sends the input field's current text to the view model as ButtonTranslatorClickAction when
 * clicked; skipped when the fragment has no view model.
 */
package com.alvolor.android.menu.module.text

import android.view.View

class CopyInputLambda(
    private val fragment: HomeTextTranslationFragment
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        val text = fragment.binding?.inputEditText?.text
        fragment.viewModel?.onViewAction(TextAction.ButtonTranslatorClickAction(text.toString()))
    }
}
