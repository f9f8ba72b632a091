package com.raltevo.simple

import android.view.View

/** Closes the trial exit dialog and tells its listener. */
class CloseClickAction(private val fragment: TrialExitDialogFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.dismiss()
        fragment.listener?.onClose()
    }
}
