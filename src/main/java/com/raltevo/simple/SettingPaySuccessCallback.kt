package com.raltevo.simple

import android.os.Bundle
import com.alvolor.android.menu.module.setting.SettingFragment
import com.realtime.translator.R
import kotlin.jvm.internal.Ref

/**
 * The settings banner's purchase went through and the user was reloaded: when the server now
 * reports VIP, the purchase is reported and the page shows the VIP state.
 */
class SettingPaySuccessCallback(
    private val pageType: String,
    private val productId: String?,
    private val priceRef: Ref.ObjectRef<String>,
    private val fragment: SettingFragment
) : (UserInfo2) -> Unit {
    override fun invoke(user: UserInfo2) {
        if (!user.isVip) return
        ToastUtils.show(R.string.ts_vip_pay_suc)
        val bundle = Bundle()
        bundle.putString("page", pageType)
        bundle.putString("source", "setting_page")
        bundle.putString("product_id", productId)
        bundle.putString("price", priceRef.element)
        AnalyticsReporter3.reportEventWithBundle(AppContext.context, "pay_subscribe", bundle)
        if (!fragment.isDestroyed) {
            fragment.countDownTimer?.cancel()
            fragment.setBannerVisible(false)
            fragment.updateVipState(true, false)
            fragment.updateUserInfo(true)
        }
    }
}
