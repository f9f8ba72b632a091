/*
 * Click handler that empties the language dialog's edit text when a binding exists.
 */
package com.raltevo.simple

import android.view.View

class ClearTextClick(val languageDialog: SimLangChoiceDialog) : (View) -> Unit {

    override fun invoke(view: View) {
        languageDialog.binding?.editText?.setText("")
    }
}
