package com.raltevo.simple

import android.content.Context
import android.content.pm.ApplicationInfo
import com.alvolor.android.menu.bean.BindPushRequestBody
import com.umeng.message.IUmengRegisterCallback
import kotlinx.coroutines.launch

/**
 * Umeng push registration: the device token it hands back is bound to the logged-in user on the
 * backend (POST /notice/umeng/bind, with the user's token and openId, which the sign-out unbinds);
 * with no logged-in user nothing is bound.
 */
class PushRegisterCallback(private val context: Context) : IUmengRegisterCallback {
    override fun onSuccess(deviceToken: String) {
        val user = PaySdkCore.userInfoFlow.value
        if (user == null || user.token.isNullOrBlank()) return
        val openId = user.openId ?: ""
        val debug = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0).toString()
        val body = BindPushRequestBody(deviceToken, "android", openId, debug)
        val reportApi = ServiceLocator.getInstance().getRetrofit().create(ReportApi::class.java)
        AppDispatchers.scope.launch(AppDispatchers.context + AppDispatchers.io) {
            try {
                reportApi.bindUmengAccount(PaySdkCore.getToken(), body)
            } catch (e: Exception) {
                LogUtil.error("PushRegisterCallback", "bind push failed ${e.message}")
            }
        }
    }

    override fun onFailure(errCode: String?, errDesc: String?) {
        LogUtil.error("PushRegisterCallback", "push register failed $errCode $errDesc")
    }
}
