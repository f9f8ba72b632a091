package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.multiple.ManageAutoRenewalActivity

/** "Turn off auto-renewal" on the auto-renewal page: asks first in DisableAutoRenewalDialog. */
class RenewalActionClickHandler(private val activity: ManageAutoRenewalActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.showDisableDialog()
    }
}
