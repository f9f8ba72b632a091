/*
 * Click handler that dismisses the dialog first, then notifies its optional listener.
 */
package com.raltevo.simple

import android.view.View

class DismissClickLambda(private val dialog: VipExitDetainmentDialog) :
    (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
        dialog.listener?.onDismiss()
    }
}
