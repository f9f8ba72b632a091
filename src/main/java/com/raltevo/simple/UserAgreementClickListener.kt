/*
 * Opens the user agreement in the in-app web screen when the login dialog's agreement span is
 * clicked, passing its URL and title.
 */
package com.raltevo.simple

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.realtime.translator.R
import com.alvolor.android.menu.login.WxLoginActivity
import com.alvolor.android.menu.module.setting.WebClientActivity

class UserAgreementClickListener(
    val dialog: WxLoginDialog,
) : WxLoginActivity.AgreementSpan() {
        override fun onClick(view: View) {
                // The dialog's context supplies both resource strings and starts the web activity.
                val agreementDialog: Dialog = dialog
                    val bundle = Bundle()
                    bundle.putString("url", agreementDialog.context.resources.getString(R.string.ts_user_agreement_url))
                    bundle.putString("title", agreementDialog.context.getString(R.string.ts_user_protocol_str))
                    WebClientActivity.start(agreementDialog.context, bundle)
            }
}
