/*
 * Sends the input field's text as InputAreaTtsPlayAction; nothing is sent when the binding or its
 * input field is absent.
 */
package com.alvolor.android.menu.module.text

import android.view.View

class TranslateLambda(
    private val fragment: HomeTextTranslationFragment
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        fragment.binding?.inputEditText?.let { editText ->
            fragment.viewModel?.onViewAction(TextAction.InputAreaTtsPlayAction(editText.text?.toString()))
        }
    }
}
