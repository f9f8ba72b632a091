package com.raltevo.simple

import com.alvolor.android.menu.bean.sub.SkuDetail
import com.alvolor.android.menu.module.multiple.simple.SimplePage2Activity
import com.callaren.phonelogin.PhoneLoginHelper

/**
 * A purchase step of the simple paywall page. Kind 0 buys a sku chosen by the user: without a
 * logged-in user the purchase is kept (kind 1) and the login starts first. Kind 1 is that kept
 * purchase, run once the login reports back.
 */
class SkuSelectTask(
    private val activity: SimplePage2Activity,
    private val detail: SkuDetail,
    private val kind: Int
) : Runnable {
    override fun run() {
        if (kind == 0) {
            if (PaySdkCore.userInfoFlow.value?.token.isNullOrBlank()) {
                PurchaseCallbackSetter(activity, detail).invoke()
                PhoneLoginHelper.setLoginCallBack(PhoneLoginCallback2(activity, "multiple_product_page_2", SkuSelectAction(activity, detail)))
                PhoneLoginHelper.startOneKeyLogin(activity, 15, true)
            } else {
                SkuSelectAction(activity, detail).invoke()
            }
        } else {
            activity.purchaseTask = null
            SkuSelectAction(activity, detail).invoke()
        }
    }
}
