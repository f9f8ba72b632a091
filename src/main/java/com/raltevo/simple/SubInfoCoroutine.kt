package com.raltevo.simple

import com.tools.pay.R
import com.tools.pay.ui.SubInfoActivity

/**
 * Asks the pay backend to stop renewing the subscription of the channel the page shows, tells the
 * user the outcome and loads the page again.
 */
class SubInfoCoroutine(private val activity: SubInfoActivity) {
    suspend fun run() {
        val result = PayHelper.unsubscribe(activity.channelIndex)
        if (result.isSuccess() && result.data == true) {
            ToastUtils.show(R.string.pay_sdk_cancel_sub_success)
        } else {
            ToastUtils.show(activity.getString(R.string.pay_sdk_cancel_sub_failed) + (result.error()?.message ?: ""))
        }
        activity.loadSubInfo()
    }
}
