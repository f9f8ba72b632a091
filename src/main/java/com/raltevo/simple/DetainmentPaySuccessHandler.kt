package com.raltevo.simple

import android.os.Bundle
import com.alvolor.android.menu.bean.UserInfo
import com.alvolor.android.menu.event.MsgEvent
import com.alvolor.android.menu.module.detainment.DetainmentVipActivity
import com.realtime.translator.R
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus

/**
 * Runs with the user info fetched again after a purchase of the retention page. It acts only when
 * the server's info made the user VIP: toast, pay_subscribe event, MsgEvent(1), and the page closes.
 */
class DetainmentPaySuccessHandler(
    private val activity: DetainmentVipActivity,
    private val pageType: String,
    private val productId: String,
    private val priceRef: Ref.ObjectRef<String>
) : (UserInfo?) -> Unit {
    override fun invoke(userInfo: UserInfo?) {
        if (!VipPreferences.instance.isVip()) return
        ToastUtils.show(R.string.ts_vip_pay_suc)
        val bundle = Bundle()
        bundle.putString("page", pageType)
        bundle.putString("source", "unpaid_page")
        bundle.putString("product_id", productId)
        bundle.putString("price", priceRef.element)
        AnalyticsReporter3.reportEventWithBundle(AppContext.context, "pay_subscribe", bundle)
        EventBus.getDefault().post(MsgEvent(1))
        activity.finish()
    }
}
