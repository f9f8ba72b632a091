package com.raltevo.simple

import android.view.View

/**
 * Click handler that only closes the dialog; the clicked view is ignored.
 */
class DismissClickAction2(val dialog: PromptDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
