/*
 * Connects the trial exit dialog to the VIP screen. Agreeing dispatches a PurchaseAction tagged
 * "vip_exit_dialog_2", which pays with pendingSku without the agreement check, and closing
 * finishes the activity.
 */
package com.alvolor.android.menu.module.vip

import com.raltevo.simple.TrialExitDialogFragment

class ExitDialogListener2(private val activity: VipSingleItemActivity) :
    TrialExitDialogFragment.Listener {

    override fun onAgree(dialog: TrialExitDialogFragment, payChannel: Int, price: String) {
        activity.viewModel?.dispatch(
            VipAction.PurchaseAction(
                payChannel,
                "vip_exit_dialog_2",
                true
            )
        )
    }

    override fun onClose() {
        activity.finish()
    }
}
