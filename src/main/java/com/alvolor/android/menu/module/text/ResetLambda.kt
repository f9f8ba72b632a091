/*
 * Click handler that sends ResetAction to the view model, ignoring the clicked view; skipped
 * without a view model.
 */
package com.alvolor.android.menu.module.text

import android.view.View

class ResetLambda(
    private val fragment: HomeTextTranslationFragment
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        fragment.viewModel?.onViewAction(TextAction.ResetAction)
    }
}
