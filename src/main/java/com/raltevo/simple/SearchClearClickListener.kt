/*
 * Clears the language dialog's search: it hides the keyboard, empties and unfocuses the input,
 * then hides the clicked view itself.
 */
package com.raltevo.simple

import android.view.View

class SearchClearClickListener(
    val dialog: SimLangChoiceDialog,
) : (View) -> Unit {
    override fun invoke(self: View) {
        KeyboardUtils.hideSoftInput(self)
        dialog.binding?.searchInput?.setText("")
        dialog.binding?.searchInput?.clearFocus()
        self.visibility = View.GONE
    }
}
