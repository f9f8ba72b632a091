/*
 * Builds a Bundle whose "url" and "title" strings come from the app's resources, then starts
 * WebClientActivity from the login activity with that Bundle as its extras.
 */
package com.raltevo.simple

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alvolor.android.menu.login.WxLoginActivity
import com.alvolor.android.menu.module.login.HwLoginActivity
import com.alvolor.android.menu.module.setting.WebClientActivity
import com.realtime.translator.R

/** The user agreement link of the Huawei login page: opens it in WebClientActivity. */
class UserProtocolClickListener(private val activity: HwLoginActivity) : WxLoginActivity.AgreementSpan() {
    override fun onClick(v: View) {
        // Both values are resource lookups made at click time, so they follow the resources in
        // effect then.
        val bundle = Bundle().apply {
            putString("url", activity.resources.getString(R.string.ts_user_agreement_url))
            putString("title", activity.getString(R.string.ts_user_protocol_str))
        }
        val intent = Intent(activity, WebClientActivity::class.java).apply {
            putExtras(bundle)
        }
        activity.startActivity(intent)
    }
}
