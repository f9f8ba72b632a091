package com.raltevo.simple

import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * The WeChat login's API and waiting callback. Both live in PayLoginHelper, whose wxApi and
 * loginCallback RealWXEntryActivity answers, so a login started here gets WeChat's result.
 */
object WxApiRegistry {
    var callback: WxLoginCallback?
        get() = PayLoginHelper.loginCallback as? WxLoginCallback
        set(value) {
            PayLoginHelper.loginCallback = value
        }

    /** Created and registered once, then shared with the pay module's login. */
    fun getApi(): IWXAPI {
        PayLoginHelper.wxApi?.let { return it }
        val api = WXAPIFactory.createWXAPI(PayHelper.context, "YOUR_WECHAT_APP_ID", false)
        api.registerApp("YOUR_WECHAT_APP_ID")
        PayLoginHelper.wxApi = api
        return api
    }
}
