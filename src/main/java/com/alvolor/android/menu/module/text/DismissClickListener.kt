/*
 * Forwards a dismiss action to the fragment's view model on click, and does nothing while that
 * view model is null.
 */
package com.alvolor.android.menu.module.text

import android.view.View

class DismissClickListener(private val fragment: HomeTextTranslationFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        fragment.viewModel?.onViewAction(TextAction.DismissAction)
    }
}
