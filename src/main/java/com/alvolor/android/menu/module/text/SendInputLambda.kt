/*
 * Sends the input field's current text to the view model as InputAreaPurgeClickAction when the
 * button is clicked.
 */
package com.alvolor.android.menu.module.text

import android.view.View

class SendInputLambda(
    private val fragment: HomeTextTranslationFragment
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        val text = fragment.binding?.inputEditText?.text
        fragment.viewModel?.onViewAction(TextAction.InputAreaPurgeClickAction(text.toString()))
    }
}
