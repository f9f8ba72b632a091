package com.raltevo.simple

import android.view.View
import com.realtime.translator.R
import com.alvolor.android.menu.module.multiple.ManageAutoRenewalActivity
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class ManageRenewalErrorHandler(
    val activity : ManageAutoRenewalActivity,
) : Lambda<Unit>(1), Function1<Throwable, Unit> {


    /**
     * On failure, closes the login dialog if it is showing, hides both info and action views, and
     * shows the network error toast.
     */
    override fun invoke(it: Throwable) {
        activity.className
        it.message
        activity.takeIf { it.loginHelper.isShowing }?.run { loginHelper.dismiss() }
        activity.binding?.infoView?.visibility = View.GONE
        activity.binding?.actionView?.visibility = View.GONE
        ToastUtils.show(R.string.ts_main_net_error)
    }
}
