/*
 * Reacts to login events raised while the settings page is open, mostly by logging analytics
 * events tagged with source setting_page. Any login type other than one_key_login is treated as an
 * SMS login for success, failure and cancel events. On success it shows the fragment's loading
 * dialog, then loads the user on the main dispatcher and updates VIP state, the banner and a
 * pending purchase before dismissing the dialog. Failures show a toast picked from the reason and
 * the code.
 */
package com.raltevo.simple

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.callaren.phonelogin.PhoneLoginHelper
import com.realtime.translator.R
import com.alvolor.android.menu.MyApplication
import com.alvolor.android.menu.module.login.HwLoginActivity
import com.alvolor.android.menu.module.setting.SettingFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SettingLoginCallback(private val fragment: SettingFragment) : LoginListener() {
    override fun onLoginPageShown() {
        val bundle = Bundle()
        bundle.putString("source", "setting_page")
        AnalyticsReporter3.reportEventWithBundle(AppContext.context, "phone_login_one_key_show", bundle)
        AnalyticsReporter3.reportEventWithBundle(AppContext.context, "phone_login_show", bundle)
        // The HW login event is sent without a bundle, so it carries no source.
        AnalyticsReporter3.reportEventWithBundle(AppContext.context, "hw_login_show", null)
    }

    override fun onSmsLoginShown(type: String) {
        val bundle = Bundle()
        bundle.putString("source", "setting_page")
        AnalyticsReporter3.reportEventWithBundle(AppContext.context, "phone_login_ems_show", bundle)
        // phone_login_show fires for both the one-key page and the SMS page, so it counts either
        // view.
        AnalyticsReporter3.reportEventWithBundle(AppContext.context, "phone_login_show", bundle)
        AnalyticsReporter3.reportEventWithBundle(AppContext.context, "hw_login_show", null)
    }

    override fun onHwLoginClicked(type: String) {
        // Any exception from reporting or starting the activity is swallowed; a fragment with no
        // activity starts nothing.
        try {
            AnalyticsReporter3.reportEventWithBundle(AppContext.context, "hw_login_click", null)
            val activity = fragment.activity
            activity?.startActivity(Intent(activity, HwLoginActivity::class.java))
        } catch (e: Exception) {
        }
    }

    override fun onLoginSuccess(type: String) {
        val dialog = fragment.getLoadingDialog()
        // The dialog is shown only when it is not already visible, so show is never called on a
        // dialog that is already on screen.
        if (dialog != null && !dialog.isShowing) {
            fragment.getLoadingDialog()?.show()
        }

        // Example: type sms falls into the else branch and logs phone_login_ems_success with
        // login_wat sms.
        if (type == "one_key_login") {
            val bundle = Bundle()
            bundle.putString("login_wat", "one_key")
            bundle.putString("source", "setting_page")
            AnalyticsReporter3.reportEventWithBundle(AppContext.context, "phone_login_one_key_success", bundle)
            AnalyticsReporter3.reportEventWithBundle(AppContext.context, "phone_login_success", bundle)
        } else {
            val bundle = Bundle()
            bundle.putString("login_wat", "sms")
            bundle.putString("source", "setting_page")
            AnalyticsReporter3.reportEventWithBundle(AppContext.context, "phone_login_ems_success", bundle)
            AnalyticsReporter3.reportEventWithBundle(AppContext.context, "phone_login_success", bundle)
        }

        // The fetched user decides the VIP state; a null user is treated as non-VIP.
        val callback: (UserInfo2?) -> Unit = { info ->
            val isVip = info?.isVip == true

            fragment.updateVipState(isVip, false)
            fragment.updateUserInfo(isVip)
            PhoneLoginHelper.closeLoginPage()

            if (isVip) {
                // VIP users no longer need the countdown or the banner; otherwise, if the fragment
                // was mid-purchase, the selected SKU purchase goes ahead now that the user is
                // logged in.
                fragment.countDownTimer?.cancel()
                fragment.setBannerVisible(false)
            } else if (fragment.isPaying) {
                fragment.purchaseSelectedSku()
            }

            val loadingDialog = fragment.getLoadingDialog()
            if (loadingDialog != null && loadingDialog.isShowing) {
                fragment.getLoadingDialog()?.dismiss()
            }
        }
        // The main dispatcher is added so that the callback's fragment and dialog updates run on
        // the UI thread.
        AppDispatchers.scope.launch(AppDispatchers.context + Dispatchers.Main) { UserInfoLoader(callback).load() }
    }

    override fun onLoginFailed(type: String, code: String, reason: String, msg: String) {
        // H3017 gets the bind-failure toast for either login type, and the SMS branch below skips
        // its own toast so that only one toast shows.
        if (reason == "H3017") {
            Toast.makeText(MyApplication.appContext(), R.string.str_bind_fail, Toast.LENGTH_SHORT).show()
        }

        // For one-key logins, no toast other than the H3017 one appears; only events are logged.
        if (type == "one_key_login") {
            val bundle = Bundle()
            bundle.putString("reason", reason)
            AnalyticsReporter3.reportEventWithBundle(AppContext.context, "phone_login_one_key_failed", bundle)
            AnalyticsReporter3.reportEventWithBundle(AppContext.context, "phone_login_failed", bundle)
        } else {
            if (reason != "H3017") {
                when {
                    // Example: type sms, code 401 and reason X give the auth code error toast,
                    // while code -1 gives the network error toast.
                    code == "401" -> Toast.makeText(MyApplication.appContext(), R.string.str_auth_code_error, Toast.LENGTH_SHORT).show()
                    code == "-1" -> Toast.makeText(MyApplication.appContext(), R.string.str_net_err_title, Toast.LENGTH_SHORT).show()
                    else -> Toast.makeText(MyApplication.appContext(), R.string.str_login_fail, Toast.LENGTH_SHORT).show()
                }
            }
            val bundle = Bundle()
            bundle.putString("reason", reason)
            // auth_sms_failed tells a rejected code apart from send_sms_failed, which
            // onSmsSendFailed reports under the same event names.
            bundle.putString("sms_failed_type", "auth_sms_failed")
            AnalyticsReporter3.reportEventWithBundle(AppContext.context, "phone_login_ems_failed", bundle)
            AnalyticsReporter3.reportEventWithBundle(AppContext.context, "phone_login_failed", bundle)
        }
    }

    override fun onSmsSendFailed(code: String, reason: String, msg: String) {
        val bundle = Bundle()
        bundle.putString("reason", reason)
        bundle.putString("sms_failed_type", "send_sms_failed")
        AnalyticsReporter3.reportEventWithBundle(AppContext.context, "phone_login_ems_failed", bundle)
        AnalyticsReporter3.reportEventWithBundle(AppContext.context, "phone_login_failed", bundle)
    }

    override fun onOneKeyLoginFailed(aliCode: String, aliMsg: String) {
        val bundle = Bundle()
        // The aliCode value is logged under the reason key, matching the key used by the other
        // failure events.
        bundle.putString("reason", aliCode)
        AnalyticsReporter3.reportEventWithBundle(AppContext.context, "phone_login_one_key_failed", bundle)
        AnalyticsReporter3.reportEventWithBundle(AppContext.context, "phone_login_failed", bundle)
    }

    override fun onLoginCancel(type: String) {
        // A cancellation is logged as a failure with reason user_cancel, split by login type in
        // the same way as success.
        if (type == "one_key_login") {
            val bundle = Bundle()
            bundle.putString("reason", "user_cancel")
            AnalyticsReporter3.reportEventWithBundle(AppContext.context, "phone_login_one_key_failed", bundle)
            AnalyticsReporter3.reportEventWithBundle(AppContext.context, "phone_login_failed", bundle)
        } else {
            val bundle = Bundle()
            bundle.putString("reason", "user_cancel")
            AnalyticsReporter3.reportEventWithBundle(AppContext.context, "phone_login_ems_failed", bundle)
            AnalyticsReporter3.reportEventWithBundle(AppContext.context, "phone_login_failed", bundle)
        }
    }
}
