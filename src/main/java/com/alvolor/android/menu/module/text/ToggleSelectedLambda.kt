/*
 * Sends ResultCollectAction with the clicked view's selection inverted: a selected view sends
 * false; the view is not changed here.
 */
package com.alvolor.android.menu.module.text

import android.view.View

class ToggleSelectedLambda(
    private val fragment: HomeTextTranslationFragment
) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        fragment.viewModel?.onViewAction(
            TextAction.ResultCollectAction(!p1.isSelected)
        )
    }
}
