/*
 * On click, does nothing more when the pay SDK's current user has a non-blank token; otherwise it
 * starts a WeChat authorization. The WeChat API object is created and registered once and then
 * cached in PayLoginHelper.wxApi. If WeChat is installed, a SendAuth request for user info is sent
 * and a VipStatusLoginCallback is stored as PayLoginHelper.loginCallback to receive the result. If
 * it is not, that callback is told the login failed.
 */
package com.raltevo.simple

import android.view.View
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.alvolor.android.menu.module.multiple.VipStatusActivity

class WeChatLoginClickListener(private val activity: VipStatusActivity) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        val payHelper = PayHelper.instance
        val info = PaySdkCore.userInfoFlow.value
        // Null info or a blank token both count as not logged in.
        val isValid = (info?.token?.isNotBlank() == true)
        val or = if (isValid) isValid else {
            val fix = VipStatusActivity.defaultIndex
            val kf = VipStatusLoginCallback(activity)
            // Built lazily on first use and reused by later clicks.
            if (PayLoginHelper.wxApi == null) {
                val api = WXAPIFactory.createWXAPI(PayHelper.context, "YOUR_WECHAT_APP_ID", false)
                api.registerApp("YOUR_WECHAT_APP_ID")
                PayLoginHelper.wxApi = api
            }
            val isInstalled = PayLoginHelper.wxApi?.isWXAppInstalled == true
            val result = if (isInstalled) {
                val authReq = SendAuth.Req().apply {
                    scope = "snsapi_userinfo"
                    state = "pay_auth"
                }
                PayLoginHelper.wxApi?.sendReq(authReq)
                PayLoginHelper.loginCallback = kf
                Unit
            } else {
                // Failure code -10 with the message "WeChat not installed".
                kf.onLoginFailed(-10, "", "微信未安装")
            }
            result
        }
    }
}
