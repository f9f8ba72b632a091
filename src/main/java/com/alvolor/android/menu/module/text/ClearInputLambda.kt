/*
 * Puts the fragment's currentText into the input field, hides the clicked view, and sends that
 * same text to the view model as ButtonTranslatorClickAction.
 */
package com.alvolor.android.menu.module.text

import android.view.View

class ClearInputLambda(
    private val fragment: HomeTextTranslationFragment
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        fragment.binding?.inputEditText?.setText(fragment.currentText)
        p1.visibility = View.GONE
        fragment.viewModel?.onViewAction(
            TextAction.ButtonTranslatorClickAction(fragment.currentText)
        )
    }
}
