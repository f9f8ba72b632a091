/*
 * After a purchase returns user info, reports payment events, shows a success toast, logs a
 * pay_subscribe bundle, closes any exit dialog that is showing and opens a success dialog. All of
 * this is skipped unless VipPreferences reports VIP.
 */
package com.raltevo.simple

import android.os.Bundle
import com.realtime.translator.R
import com.alvolor.android.menu.bean.UserInfo
import com.alvolor.android.menu.module.vip.VipSingleItemActivity
import kotlin.jvm.internal.Ref

/**
 * 支付成功回调
 */
class PaySuccessCallback(
    private val product: SkuInfo,
    private val pageType: String,
    private val source: String,
    private val productId: String,
    private val priceRef: Ref.ObjectRef<String>,
    private val activity: VipSingleItemActivity
) : (UserInfo) -> Unit {

    override fun invoke(it: UserInfo) {
        if (VipPreferences.instance.isVip()) {
            PayReporter.reportPaySuccess()
            // Exactly one extra event follows the general one: subscription types report the hw
            // event, payType 1 reports the a event, and every other type reports the w event.
            val isSubscriptionType = SkuDataHolder.isSubscriptionType(product.payType)

            if (isSubscriptionType) {
                PayReporter.reportPaySuccessHw()
            } else if (product.payType == 1) {
                PayReporter.reportPaySuccessA()
            } else {
                PayReporter.reportPaySuccessW()
            }
            ToastUtils.show(R.string.ts_vip_pay_suc)

            val bundle = Bundle().apply {
                putString("page", pageType)
                putString("source", source)
                putString("product_id", productId)
                // The price is read from the shared reference when invoke runs, so it reflects any
                // value set after construction.
                putString("price", priceRef.element)
            }
            AnalyticsReporter3.reportEventWithBundle(AppContext.context, "pay_subscribe", bundle)
            // 关闭正在显示的弹窗
            ExitDialogManager.normalDialogRef?.get()?.let {
                if (it.isDialogShowing) it.dismissAllowingStateLoss()
            }
            ExitDialogManager.trialDialogRef?.get()?.let {
                if (it.isDialogShowing) it.dismissAllowingStateLoss()
            }

            // A visible banner leads to AutoVipBuySuccessDialog, and otherwise
            // ForeverVipBuySuccessDialog is shown through showIfNotShowing; each gets a dismiss
            // action bound to the activity.
            if (activity.isBannerVisible) {
                AutoVipBuySuccessDialog.newInstance().showWithListener(activity.supportFragmentManager, AutoVipDismissAction(activity))
            } else {
                val dialog = ForeverVipBuySuccessDialog.newInstance()
                dialog.showIfNotShowing(activity.supportFragmentManager, ForeverVipDismissAction(activity))
            }
        }
    }
}
