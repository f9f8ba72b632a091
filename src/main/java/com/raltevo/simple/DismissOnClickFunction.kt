/*
 * A click callback that dismisses the given login dialog and ignores the clicked view.
 */
package com.raltevo.simple

import android.view.View

class DismissOnClickFunction(
    private val dialog: WxLoginDialog
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
