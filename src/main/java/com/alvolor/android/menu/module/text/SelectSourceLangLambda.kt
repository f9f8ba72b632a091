package com.alvolor.android.menu.module.text

import android.view.View

/** Opens the source language picker (the view model answers SwapLanguagesAction with it). */
class SelectSourceLangLambda(private val fragment: HomeTextTranslationFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.viewModel?.onViewAction(TextAction.SwapLanguagesAction)
    }
}
