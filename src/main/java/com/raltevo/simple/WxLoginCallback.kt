package com.raltevo.simple

import com.alvolor.android.menu.event.MsgEvent
import com.alvolor.android.menu.login.WxLoginActivity
import com.realtime.translator.R
import org.greenrobot.eventbus.EventBus

/**
 * The WeChat login started from WxLoginActivity: the server's user arrives through
 * PayLoginHelper.loginWithThirdParty; success tells the app (MsgEvent 8) and closes the page.
 */
class WxLoginCallback(private val activity: WxLoginActivity) : LoginHelper, LoginCallback {
    override fun onStart() {
    }

    override fun onLoginSuccess(data: UserInfo2) {
        activity.runOnUiThread {
            activity.dismissLoadingDialog()
            ToastUtils.show(R.string.ts_login_suc)
            EventBus.getDefault().post(MsgEvent(8))
            activity.finish()
        }
    }

    override fun onLoginFailed(code: Int, messageInfo: String, message: String) {
        activity.runOnUiThread {
            activity.dismissLoadingDialog()
            ToastUtils.show(message.ifEmpty { AppContext.getString(R.string.ts_login_fail) })
        }
    }

    override fun onFailure(loginWay: Int) {
        activity.dismissLoadingDialog()
    }
}
