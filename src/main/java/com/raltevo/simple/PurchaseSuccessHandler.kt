/*
 * Handles the purchase callback only when the user is now VIP. It reports payment success by pay
 * type, shows a toast, posts a MsgEvent and logs an analytics event with page, source, product and
 * price. It then dismisses any showing exit dialogs and shows a success dialog. The UserInfo
 * argument is never read, and a non-VIP state leaves everything untouched.
 */
package com.raltevo.simple

import android.os.Bundle
import com.realtime.translator.R
import com.alvolor.android.menu.bean.UserInfo
import com.alvolor.android.menu.event.MsgEvent
import com.alvolor.android.menu.module.multiple.MultipleProductActivity

/** 购买成功处理 */
class PurchaseSuccessHandler(
    private val subscriptionHelper: SkuInfo,
    private val activity: MultipleProductActivity,
    private val source: String,
) : (UserInfo?) -> Unit {
    override fun invoke(userInfo: UserInfo?) {
        if (VipPreferences.instance.isVip()) {
            PayReporter.reportPaySuccess()
            // Subscription types are checked first, so payType 1 reaches the A report only when
            // SkuDataHolder does not classify it as a subscription.
            val isSubscription = SkuDataHolder.isSubscriptionType(subscriptionHelper.payType)
            if (isSubscription) {
                PayReporter.reportPaySuccessHw()
            } else if (subscriptionHelper.payType == 1) {
                PayReporter.reportPaySuccessA()
            } else {
                PayReporter.reportPaySuccessW()
            }
            ToastUtils.show(R.string.ts_vip_pay_suc)
            org.greenrobot.eventbus.EventBus.getDefault().post(MsgEvent(1))
            val pageType: String = activity.pageType
            val productId: String = activity.productId
            val priceText: String = activity.price
            val bundle = Bundle()
            bundle.putString("page", pageType)
            bundle.putString("source", source)
            bundle.putString("product_id", productId)
            bundle.putString("price", priceText)
            AnalyticsReporter3.reportEventWithBundle(AppContext.context, "pay_subscribe", bundle)
            // A reference whose target is gone, or a dialog that is not showing, is skipped.
            // dismissAllowingStateLoss lets dismissal go ahead even after the fragment manager has
            // saved state.
            ExitDialogManager.normalDialogRef?.let { mNormalDialogRef ->
                val mReportDialog = mNormalDialogRef.get()
                if (mReportDialog?.isDialogShowing == true) {
                    mReportDialog.dismissAllowingStateLoss()
                }
            }
            ExitDialogManager.trialDialogRef?.let { mTrialDialogRef ->
                val mReportDialog = mTrialDialogRef.get()
                if (mReportDialog?.isDialogShowing == true) {
                    mReportDialog.dismissAllowingStateLoss()
                }
            }

            // When auto-renew is selected, the auto-VIP dialog is shown with FinishActivityAction3
            // as its listener. Otherwise the forever-VIP dialog is shown with
            // MultipleProductCloseAction.
            if (activity.isAutoRenewSelected) {
                val dialog = AutoVipBuySuccessDialog.newInstance()
                dialog.showWithListener(
                    activity.supportFragmentManager,
                    FinishActivityAction3(activity)
                )
            } else {
                val mForeverVipBuySuccessDialog = ForeverVipBuySuccessDialog.newInstance()
                mForeverVipBuySuccessDialog.showIfNotShowing(
                    activity.supportFragmentManager,
                    MultipleProductCloseAction(activity)
                )
            }
        }
    }
}
