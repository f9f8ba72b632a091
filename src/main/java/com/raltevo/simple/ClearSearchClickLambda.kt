/*
 * Click handler that hides the keyboard, then empties and unfocuses the dialog's search input,
 * then hides the clicked view.
 */
package com.raltevo.simple

import android.view.View

class ClearSearchClickLambda(private val owner: LanguageSelectDialog) : Function1<View, Unit> {
    override fun invoke(view: View) {
        KeyboardUtils.hideKeyboard(view)
        owner.languageViews?.searchInput?.setText("")
        owner.languageViews?.searchInput?.clearFocus()
        view.visibility = View.GONE
    }
}
