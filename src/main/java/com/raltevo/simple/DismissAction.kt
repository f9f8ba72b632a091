/*
 * Dismisses the dialog, then calls its listener's onAgree with payChance and the stored value, if
 * a listener is set.
 */
package com.raltevo.simple

class DismissAction(
    @JvmField val dialog: TrialExitDialogFragment,
    @JvmField val value: String
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        val cb = dialog.listener
        if (cb != null) {
            cb.onAgree(dialog, dialog.payChance, value)
        }
    }
}
