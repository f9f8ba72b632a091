package com.raltevo.simple

import android.view.View

/**
 * Click callback that dismisses the dialog.
 */
class DismissDialogAction(@JvmField val dialog: SimLangChoiceDialog) : (View) -> Unit {

    /**
     * Ignores the clicked view; any click closes the owning dialog.
     */
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
