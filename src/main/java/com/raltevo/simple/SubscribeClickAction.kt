package com.raltevo.simple

import android.view.View

/**
 * The trial exit dialog's subscribe button: with the agreement ticked the dialog closes and the
 * purchase goes to its listener; otherwise the agreement is asked for first.
 */
class SubscribeClickAction(
    private val fragment: TrialExitDialogFragment,
    private val showPrice: String
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (fragment.isTimerRunning) {
            DismissAction(fragment, showPrice).invoke()
            return
        }
        lateinit var agreeDialog: TrialAgreeDialog
        agreeDialog = TrialAgreeDialog(view.context) {
            agreeDialog.dismiss()
            fragment.isTimerRunning = true
            DismissAction(fragment, showPrice).invoke()
        }
        agreeDialog.show()
    }
}
