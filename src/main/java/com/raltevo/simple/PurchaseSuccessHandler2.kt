/*
 * Handles a finished purchase once the user is VIP: it reports the payment, shows a toast, posts
 * an event, reports the price and opens a success dialog chosen by the activity's renewal mode.
 */
package com.raltevo.simple

import com.realtime.translator.R
import com.alvolor.android.menu.bean.UserInfo
import com.alvolor.android.menu.event.MsgEvent
import com.alvolor.android.menu.module.multiple.simple.SimplePage2Activity
import org.greenrobot.eventbus.EventBus

class PurchaseSuccessHandler2(
    private val order: SkuInfo,
    private val activity: SimplePage2Activity
) : (UserInfo?) -> Unit {
    override fun invoke(user: UserInfo?) {
        // The user argument is ignored, since VIP status comes from stored preferences; a non-VIP
        // state ends the handler with nothing reported.
        if (!VipPreferences.instance.isVip()) return

        PayReporter.reportPaySuccess()

        // The subscription check comes first, so a subscription type with payType 1 still reports
        // the Hw variant; payType 1 otherwise reports A, and any other value reports W.
        when {
            SkuDataHolder.isSubscriptionType(order.payType) -> PayReporter.reportPaySuccessHw()
            order.payType == 1 -> PayReporter.reportPaySuccessA()
            else -> PayReporter.reportPaySuccessW()
        }

        ToastUtils.showToast(R.string.ts_vip_pay_suc)
        EventBus.getDefault().post(MsgEvent(1))

        val priceReporter = PriceReporter(activity, order)
        order?.let { s ->
            priceReporter(PriceFormatter.changeF2Y(s.showPrice.toString()))
        }

        if (activity.isAutoRenewal) {
            AutoVipBuySuccessDialog.newInstance().showWithListener(
                activity.supportFragmentManager,
                FinishActivityAction2(activity)
            )
        } else {
            ForeverVipBuySuccessDialog.newInstance().showIfNotShowing(
                activity.supportFragmentManager,
                FinishActivityAction4(activity)
            )
        }
    }
}
