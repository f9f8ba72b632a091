/*
 * Handles a click on the detainment page's pay button. It picks a payment SKU from the activity's
 * skuDetail according to which radio button is checked, then either pays at once or goes through
 * phone login first. Nothing happens when skuDetail or the chosen SKU is null.
 */
package com.raltevo.simple

import android.view.View
import com.callaren.phonelogin.PhoneLoginHelper
import com.alvolor.android.menu.module.detainment.DetainmentVipActivity

class DetainmentPayClickListener(
    val activity: DetainmentVipActivity,
) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.skuDetail?.let {
            // A checked wxPayRadio selects getPaySku(5), a checked huaweiPayRadio selects
            // getPaySku(0), and any other state, including a null binding, falls back to
            // getPaySku(1).
            val paySku = when {
                activity.binding?.wxPayRadio?.isChecked == true -> {
                    it.getPaySku(5)
                }
                activity.binding?.huaweiPayRadio?.isChecked == true -> {
                    it.getPaySku(0)
                }
                else -> {
                    it.getPaySku(1)
                }
            }
            paySku?.apply {
                val onLogin = DetainmentLoginLambda(activity, this)
                val onPay =
                    DetainmentVipLambda(activity, this)
                // a stored user with a non-blank token counts as logged in
                val user = PaySdkCore.userInfoFlow.value
                if (user?.token.isNullOrBlank()) {
                    onLogin()
                    // The login callback is registered before one-key login starts, and it is
                    // given the page label and the pay lambda.
                    PhoneLoginHelper.setLoginCallBack(PhoneLoginCallback2(activity, "unpaid_page", onPay))
                    PhoneLoginHelper.startOneKeyLogin(activity, 15, true)
                } else {
                    onPay()
                }
            }
        }
    }
}
