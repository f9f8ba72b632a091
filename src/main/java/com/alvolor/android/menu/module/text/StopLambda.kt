/*
 * Click handler that sends CopyAction to the view model; the clicked view itself is not read.
 */
package com.alvolor.android.menu.module.text

import android.view.View

class StopLambda(
    private val fragment: HomeTextTranslationFragment
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        fragment.viewModel?.onViewAction(TextAction.CopyAction)
    }
}
