/*
 * Acts as a clickable agreement span in the login dialog. On click it opens WebClientActivity on
 * the privacy policy, passing the policy's URL and title from string resources in a Bundle under
 * "url" and "title".
 */
package com.raltevo.simple

import android.os.Bundle
import android.view.View
import com.realtime.translator.R
import com.alvolor.android.menu.login.WxLoginActivity
import com.alvolor.android.menu.module.setting.WebClientActivity

class PrivacyPolicyClickListener(val dialog: WxLoginDialog) : WxLoginActivity.AgreementSpan() {
    override fun onClick(p0: View) {
        val bundle = Bundle()
        bundle.putString("url", dialog.context.resources.getString(R.string.ts_privacy_policy_url))
        bundle.putString("title", dialog.context.getString(R.string.ts_privacy_policy))
        WebClientActivity.start(dialog.context, bundle)
    }
}
