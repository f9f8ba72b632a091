/*
 * Responds to the trial exit dialog. Closing it finishes the activity. Agreeing starts payment for
 * the chosen index, using the activity's page two details and the fixed source tag
 * vip_exit_dialog_2.
 */
package com.raltevo.simple

import com.alvolor.android.menu.module.multiple.MultipleProductActivity

class ProductSelectCallback(
    private val activity: MultipleProductActivity
) : TrialExitDialogFragment.Listener {

    override fun onClose() {
        activity.finish()
    }

    override fun onAgree(dialog: TrialExitDialogFragment, index: Int, price: String) {
        MultipleProductActivity.gotoPay(
            activity,
            activity.pageTwoDetail,
            index,
            "vip_exit_dialog_2",
            true
        )
    }
}
