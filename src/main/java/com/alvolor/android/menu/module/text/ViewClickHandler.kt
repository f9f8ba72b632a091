/*
 * Forwards every click as a ViewClickAction to the fragment's view model, and does nothing while
 * that model is null.
 */
package com.alvolor.android.menu.module.text

import android.view.View

class ViewClickHandler(private val fragment: HomeTextTranslationFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        fragment.viewModel?.onViewAction(TextAction.ViewClickAction)
    }

}
