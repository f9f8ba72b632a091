/*
 * Turns LoginListener phone-login events into analytics events, toasts and navigation. Each
 * outcome reports a specific event and also the shared phone_login_success or phone_login_failed
 * event. Handlers branch on type == "one_key_login", and every other type is treated as SMS. On
 * success a loading dialog is shown, the user is loaded on Dispatchers.Default, and callback runs
 * only for a loaded non-VIP user. The activity may be null: the dialog then uses
 * AppContext.context and HwLoginActivity is not started.
 */
package com.raltevo.simple

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.realtime.translator.R
import com.alvolor.android.menu.MyApplication
import com.alvolor.android.menu.module.login.HwLoginActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PhoneLoginCallback2(private val activity: Activity?, private val source: String, private val callback: () -> Unit) : LoginListener() {
    override fun onSmsSendFailed(code: String, reason: String, msg: String) {
        val bundle = Bundle()
        bundle.putString("reason", reason)
        // sms_failed_type separates this send failure from the auth_sms_failed case in
        // onLoginFailed, since both are reported as phone_login_ems_failed.
        bundle.putString("sms_failed_type", "send_sms_failed")
        AnalyticsReporter3.reportEventWithBundle(AppContext.context, "phone_login_ems_failed", bundle)
        AnalyticsReporter3.reportEventWithBundle(AppContext.context, "phone_login_failed", bundle)
    }

    override fun onLoginSuccess(type: String) {
        // Falls back to the application context when no activity was given.
        val loadingDialog = LoadingDialog(activity ?: AppContext.context)
        loadingDialog.show()
        // Any type other than one_key_login is reported as an SMS login.
        if (type == "one_key_login") {
            val bundle = Bundle()
            bundle.putString("login_wat", "one_key")
            bundle.putString("source", source)
            AnalyticsReporter3.reportEventWithBundle(AppContext.context, "phone_login_one_key_success", bundle)
            AnalyticsReporter3.reportEventWithBundle(AppContext.context, "phone_login_success", bundle)
        } else {
            val bundle = Bundle()
            bundle.putString("login_wat", "sms")
            bundle.putString("source", source)
            AnalyticsReporter3.reportEventWithBundle(AppContext.context, "phone_login_ems_success", bundle)
            AnalyticsReporter3.reportEventWithBundle(AppContext.context, "phone_login_success", bundle)
        }


        // The loader runs in AppDispatchers.scope, and the dialog is dismissed whenever its
        // callback fires, whatever user it delivers.
        AppDispatchers.scope.launch(AppDispatchers.context + Dispatchers.Default) { UserInfoLoader { user ->
            if (user != null && !user.isVip) {
                // A null user or a VIP user skips callback.
                callback()
            }
            loadingDialog.dismiss()
        }.load()
        }

    }

    override fun onOneKeyLoginFailed(aliCode: String, aliMsg: String) {
        val bundle = Bundle()
        // Only aliCode is reported as the reason, and aliMsg is not used.
        bundle.putString("reason", aliCode)
        AnalyticsReporter3.reportEventWithBundle(AppContext.context, "phone_login_one_key_failed", bundle)
        AnalyticsReporter3.reportEventWithBundle(AppContext.context, "phone_login_failed", bundle)

    }

    override fun onLoginFailed(type: String, code: String, reason: String, msg: String) {
        // H3017 shows the bind-fail toast for both login types, and on the SMS path it also
        // suppresses the other error toasts below.
        if (reason == "H3017") {
            // 绑定失败
            Toast.makeText(MyApplication.getInstance(), R.string.str_bind_fail, Toast.LENGTH_SHORT).show()
        }
        if (type == "one_key_login") {
            val bundle = Bundle()
            bundle.putString("reason", reason)
            AnalyticsReporter3.reportEventWithBundle(AppContext.context, "phone_login_one_key_failed", bundle)
            AnalyticsReporter3.reportEventWithBundle(AppContext.context, "phone_login_failed", bundle)
        } else {
            if (reason != "H3017") {
                // SMS failures pick the toast by code: 401 shows str_auth_code_error, -1 shows
                // str_net_err_title, and any other code shows str_login_fail. One-key failures get
                // no toast apart from the H3017 case.
                if (code == "401") {
                    Toast.makeText(MyApplication.getInstance(), R.string.str_auth_code_error, Toast.LENGTH_SHORT).show()
                } else if (code == "-1") {
                    Toast.makeText(MyApplication.getInstance(), R.string.str_net_err_title, Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(MyApplication.getInstance(), R.string.str_login_fail, Toast.LENGTH_SHORT).show()
                }
            }
            val bundle = Bundle()
            bundle.putString("reason", reason)
            bundle.putString("sms_failed_type", "auth_sms_failed")
            AnalyticsReporter3.reportEventWithBundle(AppContext.context, "phone_login_ems_failed", bundle)
            AnalyticsReporter3.reportEventWithBundle(AppContext.context, "phone_login_failed", bundle)
        }

    }

    override fun onLoginPageShown() {
        val bundle = Bundle()
        bundle.putString("source", source)
        AnalyticsReporter3.reportEventWithBundle(AppContext.context, "phone_login_one_key_show", bundle)
        AnalyticsReporter3.reportEventWithBundle(AppContext.context, "phone_login_show", bundle)
        // hw_login_show is sent with no bundle from both page-shown callbacks.
        AnalyticsReporter3.reportEventWithBundle(AppContext.context, "hw_login_show", null)
    }

    override fun onSmsLoginShown(type: String) {
        val bundle = Bundle()
        bundle.putString("source", source)
        AnalyticsReporter3.reportEventWithBundle(AppContext.context, "phone_login_ems_show", bundle)
        AnalyticsReporter3.reportEventWithBundle(AppContext.context, "phone_login_show", bundle)
        AnalyticsReporter3.reportEventWithBundle(AppContext.context, "hw_login_show", null)
    }

    override fun onLoginCancel(type: String) {
        // A cancel is reported as a failure with the fixed reason user_cancel, so it also counts
        // in phone_login_failed.
        if (type == "one_key_login") {
            // 一键登陆 - 取消
            val bundle = Bundle()
            bundle.putString("reason", "user_cancel")
            AnalyticsReporter3.reportEventWithBundle(AppContext.context, "phone_login_one_key_failed", bundle)
            AnalyticsReporter3.reportEventWithBundle(AppContext.context, "phone_login_failed", bundle)
        } else {
            // 短信登陆 - 取消
            val bundle = Bundle()
            bundle.putString("reason", "user_cancel")
            AnalyticsReporter3.reportEventWithBundle(AppContext.context, "phone_login_ems_failed", bundle)
            AnalyticsReporter3.reportEventWithBundle(AppContext.context, "phone_login_failed", bundle)
        }

    }

    override fun onHwLoginClicked(type: String) {

        // Any throwable from reporting or from starting HwLoginActivity is swallowed.
        try {
            AnalyticsReporter3.reportEventWithBundle(AppContext.context, "hw_login_click", null)
            activity?.startActivity(Intent(activity, HwLoginActivity::class.java))
        } catch (ignored: Throwable) {
        }

    }
}
