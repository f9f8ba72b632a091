package com.raltevo.simple

import android.view.View
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate

/**
 * Wires the one-key page's own layout: kind 0 is pl_layout_one_key_login, kind 1
 * pl_layout_one_key_login_has_huawei, whose Huawei entry tells the login callback and closes the
 * page. The close button closes the page as a cancel.
 */
class AuthLayoutListener(private val controller: LoginUiConfigLoader, private val kind: Int) : AbstractPnsViewDelegate() {

    override fun onViewCreated(view: View) {
        view.findViewById<View>(R.id.ivPlClose)?.setOnClickListener {
            PhoneLoginHelper.mPlCallback?.onLoginCancel("one_key_login")
            controller.authHelper.quitLoginPage()
        }
        if (kind == 1) {
            view.findViewById<View>(R.id.llPlHuaweiLogin)?.setOnClickListener {
                PhoneLoginHelper.mPlCallback?.onHwLoginClicked("one_key_login")
                controller.authHelper.quitLoginPage()
            }
        }
    }
}
