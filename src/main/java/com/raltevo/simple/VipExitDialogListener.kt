/*
 * Connects the VIP exit detainment dialog to MultipleProductActivity. Dismissing the dialog
 * finishes the activity, and selecting an option starts payment for the chosen position.
 */
package com.raltevo.simple

import com.alvolor.android.menu.module.multiple.MultipleProductActivity

class VipExitDialogListener(
    private val activity: MultipleProductActivity
) : VipExitDetainmentDialog.Listener {

    override fun onDismiss() {
        this@VipExitDialogListener.activity.finish()
        return Unit
    }

    override fun onSelect(dialog: VipExitDetainmentDialog, position: Int, price: String) {
        // The page's pageTwoDetail, the chosen position and the source tag vip_exit_dialog all go
        // into gotoPay.
        MultipleProductActivity.gotoPay(
            this@VipExitDialogListener.activity,
            this@VipExitDialogListener.activity.pageTwoDetail,
            position,
            "vip_exit_dialog",
            true
        )
    }
}
