/*
 * Click handler that runs the dialog's confirm listener, if one is set, and then dismisses the
 * dialog.
 */
package com.raltevo.simple

import android.view.View

class DialogDismissLambda(private val dialog: RenewProtocolDialog) : (View) -> Unit {
    override fun invoke(v: View) {
        dialog.confirmListener?.invoke()
        dialog.dismiss()
    }
}
