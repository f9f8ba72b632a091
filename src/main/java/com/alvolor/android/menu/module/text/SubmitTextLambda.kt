/*
 * On click, sends OnBackPressedAction carrying the input text and whether the result view is
 * visible; returns early with no view model.
 */
package com.alvolor.android.menu.module.text

import android.view.View

class SubmitTextLambda(
    private val fragment: HomeTextTranslationFragment
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        val viewModel = fragment.viewModel ?: return
        // A missing binding gives empty text here and, below, counts the result as hidden.
        val inputText = fragment.binding?.inputEditText?.text?.toString().orEmpty()
        val isResultShowing = fragment.binding?.resultView?.visibility == View.VISIBLE
        viewModel.onViewAction(TextAction.OnBackPressedAction(inputText, isResultShowing))
    }
}
