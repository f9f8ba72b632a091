package com.raltevo.simple

import android.view.View

/** The exit dialog's buy button: closes the dialog and hands the chosen pay channel to its listener. */
class ExitSubClickListener(private val dialog: VipExitDetainmentDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
        dialog.listener?.onSelect(dialog, dialog.payChannel, dialog.discountedPriceText)
    }
}
