/*
 * Click handler that dismisses the TrialAgreeDialog first and then calls its onAgree.
 */
package com.raltevo.simple

import android.view.View

class DialogDismissClickLambda(private val dialog: TrialAgreeDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
        dialog.onAgree()
    }
}
