package com.alvolor.android.menu.module.text

import android.view.View

/** The logo, shown while a result is up, leads back to the input like the back key. */
class HomeFragmentClickPAlt(private val fragment: HomeTextTranslationFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val inputText = fragment.binding?.inputEdit?.text?.toString().orEmpty()
        val isResultShowing = fragment.binding?.resultView?.visibility == View.VISIBLE
        fragment.viewModel?.onViewAction(TextAction.OnBackPressedAction(inputText, isResultShowing))
    }
}
