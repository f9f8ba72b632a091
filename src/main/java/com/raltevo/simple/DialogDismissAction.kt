/*
 * Dismisses the dialog on click, then runs its success listener if one is set.
 */
package com.raltevo.simple

import android.view.View

class DialogDismissAction(private val dialog: AutoVipBuySuccessDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
        dialog.successListener?.invoke()
    }
}
