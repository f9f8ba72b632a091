/*
 * Closes a WxLoginDialog on click, running its dismiss callback before dismissing it.
 */
package com.raltevo.simple

import android.view.View

class DialogCloseAction(
    private val dialog: WxLoginDialog
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismissCallback?.invoke()
        dialog.dismiss()
    }
}
