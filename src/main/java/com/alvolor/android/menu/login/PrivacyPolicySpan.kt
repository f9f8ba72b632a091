/*
 * When its span is tapped, opens the privacy policy in WebClientActivity, passing the policy URL
 * and the page title as the "url" and "title" extras, and starts it from the login activity that
 * owns the span.
 */
package com.alvolor.android.menu.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.realtime.translator.R
import com.alvolor.android.menu.module.setting.WebClientActivity

class PrivacyPolicySpan(private val activity: WxLoginActivity) : WxLoginActivity.AgreementSpan() {
    override fun onClick(v: View) {
        val bundle = Bundle()
        bundle.putString("url", activity.resources.getString(R.string.ts_privacy_policy_url))
        bundle.putString("title", activity.getString(R.string.ts_privacy_policy))
        val intent = Intent(activity, WebClientActivity::class.java)
        intent.putExtras(bundle)
        activity.startActivity(intent)
    }
}
