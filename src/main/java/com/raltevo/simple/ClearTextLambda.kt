/*
 * Click handler that empties the language dialog's search field when its views exist.
 */
package com.raltevo.simple

import android.view.View

class ClearTextLambda(private val owner: LanguageSelectDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        owner.languageViews?.searchInput?.setText("")
    }
}
