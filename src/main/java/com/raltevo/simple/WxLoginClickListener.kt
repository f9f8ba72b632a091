/*
 * Clickable span in agreement text whose click opens the agreement through the
 * RenewProtocolDialog.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.login.WxLoginActivity

class WxLoginClickListener(private val listener: RenewProtocolDialog) :
    WxLoginActivity.AgreementSpan() {
    override fun onClick(view: View) {
        listener.openAgreement()
    }
}
