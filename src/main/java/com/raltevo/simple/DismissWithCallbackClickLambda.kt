/*
 * Click handler that runs the dialog's retryAction, if one is set, then dismisses the
 * NetErrorDialog.
 */
package com.raltevo.simple

import android.view.View

internal class DismissWithCallbackClickLambda(private val dialog: NetErrorDialog) :
    (View) -> Unit {
    override fun invoke(view: View) {
        dialog.retryAction?.invoke()
        dialog.dismiss()
    }
}
