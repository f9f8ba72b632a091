/*
 * Handles an option click. Until the dialog is confirmed, it opens a ConfirmDialog for the item;
 * after that, it dismisses the dialog and reports the selection to any listener.
 */
package com.raltevo.simple

import android.view.View

class OptionClickAction(val dialog: OptionDialog, val item: String) : (View) -> Unit {
    override fun invoke(view: View) {
        val current = dialog
        if (!current.isConfirmed) {
            val context = view.context
            ConfirmDialog(context, ConfirmAction(current, item)).show()
        } else {
            current.dismiss()
            val listener = dialog.listener
            listener?.onOptionSelected(dialog, dialog.selection, item)
        }
    }
}
