/*
 * Retry-pay click. Without a network it only shows a toast; otherwise it ticks the agreement icon
 * and dispatches PayChannelAction with the current plan index.
 */
package com.alvolor.android.menu.module.vip

import com.realtime.translator.R
import com.raltevo.simple.AppContext
import com.raltevo.simple.NetworkUtil
import com.raltevo.simple.ToastUtils

class RetryPayClick(private val activity: VipSingleItemActivity) : () -> Unit {

    override fun invoke() {
        // Returning here leaves both the agreement icon and the view model's agreed flag
        // unchanged.
        if (!NetworkUtil.isNetworkAvailable(AppContext.application)) {
            ToastUtils.show(R.string.ts_net_error)
            return
        }
        // PayChannelAction sets agreed to true in the view model, so the icon is ticked to match.
        activity.binding?.agreeIcon?.isSelected = true
        activity.viewModel?.dispatch(
            VipAction.PayChannelAction(
                VipSingleItemActivity.getPlanIndex(activity)
            )
        )
    }
}
