package com.raltevo.simple

import android.app.Activity
import com.huawei.hms.common.ApiException
import com.tools.pay.R
import kotlinx.coroutines.launch

/**
 * The end of a Huawei purchase. A verified purchase refreshes the user's VIP state from the server
 * before the success handler runs; a failure closes the loading dialog and reports the IAP code
 * (60000 is the user's cancel) with its message.
 */
class PurchaseFlowCallback(
    private val activity: Activity,
    private val success: () -> Unit,
    private val productId: String,
    private val type: Int,
    private val error: (String, Int, String) -> Unit
) : (Result<Boolean>) -> Unit {
    override fun invoke(result: Result<Boolean>) {
        if (result.isSuccess) {
            PaymentEventTracker.logPaidEvent("pay_suc")
            PaySdkCore.scopeFor(activity).launch {
                PayHelper.refreshVipInfo()
                PayHelper.dismissLoading(activity)
                success()
            }
        } else {
            PayHelper.dismissLoading(activity)
            val code = (result.exceptionOrNull() as? ApiException)?.statusCode ?: -1
            val message = if (code == 60000) {
                activity.getString(R.string.pay_sdk_failed_to_pay_user_cancel)
            } else {
                activity.getString(R.string.pay_sdk_failed_to_pay)
            }
            error(productId, code, message)
        }
    }
}
