/*
 * Callback that runs after a purchase from the settings screen. It ignores the user info it
 * receives and checks VipPreferences instead. When the user is VIP, it shows a success toast and
 * reports a "pay_subscribe" event carrying page, source, product and price. It then opens one of
 * two success dialogs in the fragment's child fragment manager, depending on whether the
 * fragment's current SKU auto-renews. When the user is not VIP, it does nothing.
 */
package com.alvolor.android.menu.module.setting

import android.os.Bundle
import com.realtime.translator.R
import com.alvolor.android.menu.bean.UserInfo
import com.raltevo.simple.AnalyticsReporter3
import com.raltevo.simple.AppContext
import com.raltevo.simple.AutoVipBuySuccessDialog
import com.raltevo.simple.ForeverVipBuySuccessDialog
import com.raltevo.simple.SettingFragmentLambda
import com.raltevo.simple.SettingResetAction
import com.raltevo.simple.ToastUtils
import com.raltevo.simple.VipPreferences
import kotlin.jvm.internal.Ref

class PurchaseResultHandler(
    private val pageType:String,
    private val productId: String,
    private val priceRef: Ref.ObjectRef<String>,
    private val fragment: SettingFragment
) : (UserInfo?) -> Unit {

    override fun invoke(userInfo: UserInfo?) {

        if (VipPreferences.instance.isVip()) {

            ToastUtils.showToast(R.string.ts_vip_pay_suc)

            val paySuccessBundle = Bundle().apply {
                putString("page", pageType)
                putString("source", "setting_page")
                putString("product_id", productId)
                putString("price", priceRef.element)
            }

            AnalyticsReporter3.reportEventWithBundle(
                AppContext.Companion.context,
                "pay_subscribe",
                paySuccessBundle
            )

            // The SKU is read at callback time; a null SKU, or one that does not auto-renew, falls
            // through to the forever-VIP dialog.
            val mSkuDetail = fragment.skuDetail
            if (mSkuDetail != null && mSkuDetail.isAutoRenewalItem()) {

                val autoDialogBundle = Bundle()
                val autoDialog = AutoVipBuySuccessDialog()
                autoDialog.arguments = autoDialogBundle
                autoDialog.showWithListener(fragment.childFragmentManager, SettingFragmentLambda(fragment))

            }else{

                val foreverDialogBundle = Bundle()
                val foreverDialog = ForeverVipBuySuccessDialog()
                foreverDialog.arguments = foreverDialogBundle
                foreverDialog.showIfNotShowing(
                    fragment.childFragmentManager,
                    SettingResetAction(fragment)
                )
            }

        }
    }
}
