package com.raltevo.simple

import android.view.View

class DismissClickListener(private val dialog: ForeverVipBuySuccessDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        // The dialog is dismissed before the optional listener runs.
        dialog.dismiss()
        dialog.dismissListener?.invoke()
    }
}
