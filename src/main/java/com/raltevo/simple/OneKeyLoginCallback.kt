/*
 * Handles the one-key login result. Code 200 stores the token, reports success and closes the
 * login page. Any other result reports a failure, opens the note login screen and closes the page.
 */
package com.raltevo.simple

import android.app.Activity
import android.content.Intent
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.data.OneKeyLoginResultBean
import com.callaren.phonelogin.page.PlNoteLoginActivity

internal class OneKeyLoginCallback(private val activity: Activity?) :
    (OneKeyLoginResultBean?) -> Unit {
    override fun invoke(bean: OneKeyLoginResultBean?) {
        LogUtil.log("成功 = $bean} ")
        if (bean?.message?.code == 200) {
            LogUtil.log(
                "PhoneLoginHelper",
                "onTokenSuccess onSuccess and refresh"
            )
            // The token is stored as is, even when data or token is null.
            AppSettings.token = bean?.data?.token
            PhoneLoginHelper.mPlCallback?.onLoginSuccess("one_key_login")
            OneKeyLoginConfig.authHelper?.quitLoginPage()
        } else {
            // A non-null code other than 200 means the server answered, so its code and message
            // are passed on.
            if (bean?.message?.code != null) {
                LogUtil.log(
                    "PhoneLoginHelper",
                    "onTokenSuccess onSuccess fail ${bean?.message}"
                )
                PhoneLoginHelper.mPlCallback?.onLoginFailed(
                    "one_key_login",
                    bean?.message?.code.toString(), bean?.message?.messageInfo.toString(), ""
                )
            } else {
                // A null bean or null message ends up here and is reported with the fixed "-1"
                // values and "net_err".
                LogUtil.log("PhoneLoginHelper", "onTokenSuccess onSuccess fail NET_ERR_CODE")
                PhoneLoginHelper.mPlCallback?.onLoginFailed(
                    "one_key_login",
                    "-1", "-1", "net_err"
                )
            }

            // loginReady is passed on so the note login screen knows whether to offer the one-key
            // option.
            val isShowLogin = OneKeyLoginConfig.loginReady
            // With a null activity no screen is opened, but the login page is still closed.
            activity?.let {
                val intent = Intent(activity, PlNoteLoginActivity::class.java)
                intent.putExtra("is_show_ali_login", isShowLogin)
                intent.putExtra("open_type", "dire_open")
                it.startActivity(intent)
            }
            OneKeyLoginConfig.authHelper?.quitLoginPage()
        }
    }
}
