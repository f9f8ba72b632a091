/*
 * Error callback for the auto-renewal screen: whatever the throwable, it dismisses the login
 * helper if it is showing, hides the info and action views and shows the network-error toast.
 */
package com.raltevo.simple

import android.view.View
import com.realtime.translator.R
import com.alvolor.android.menu.module.multiple.ManageAutoRenewalActivity

class ManageRenewalErrorHandler(
    val activity : ManageAutoRenewalActivity,
) : (Throwable) -> Unit {


    override fun invoke(it: Throwable) {
        activity.getClassName()
        it.message
        activity.takeIf { it.getLoginHelper().isShowing }?.run { getLoginHelper().dismiss() }
        activity.binding?.infoView?.visibility = View.GONE
        activity.binding?.actionView?.visibility = View.GONE
        ToastUtils.show(R.string.ts_main_net_error)
    }
}
