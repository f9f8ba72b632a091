/*
 * Click handler that dismisses its ScorePopupDialog, whichever view was clicked.
 */
package com.raltevo.simple

import android.view.View

class DismissClickAction(private val dialog: ScorePopupDialog) : Function1<View, Unit> {
    override operator fun invoke(it: View) {
        dialog.dismiss()
    }
}
