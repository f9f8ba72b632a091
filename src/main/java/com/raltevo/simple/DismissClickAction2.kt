/*
 * A click handler that dismisses the held dialog and ignores the view.
 */
package com.raltevo.simple

import android.app.Dialog
import android.view.View

class DismissClickAction2(val dialog: Dialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
