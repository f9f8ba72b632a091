/*
 * Connects the exit-detainment dialog to the VIP screen. Picking a channel dispatches a
 * PurchaseAction tagged "vip_exit_dialog", and dismissing the dialog finishes the activity.
 */
package com.alvolor.android.menu.module.vip

import com.raltevo.simple.VipExitDetainmentDialog

class ExitDialogListener(private val activity: VipSingleItemActivity) :
    VipExitDetainmentDialog.Listener {

    override fun onSelect(
        dialog: VipExitDetainmentDialog,
        payChannel: Int,
        price: String
    ) {
        // Because useSelectedSku is true, dispatch pays with pendingSku and skips the agreement
        // check.
        activity.viewModel?.dispatch(
            VipAction.PurchaseAction(
                payChannel,
                "vip_exit_dialog",
                true
            )
        )
    }

    override fun onDismiss() {
        activity.finish()
    }
}
