/*
 * Agreement-span click handler on the login screen: puts the privacy policy URL and title, both
 * read from string resources, into a Bundle and opens WebClientActivity with it as extras.
 */
package com.raltevo.simple

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.realtime.translator.R
import com.alvolor.android.menu.login.WxLoginActivity
import com.alvolor.android.menu.module.login.HwLoginActivity
import com.alvolor.android.menu.module.setting.WebClientActivity

/**
 * 隐私政策文字的点击事件，打开 WebClientActivity 显示隐私政策
 */
class PrivacyPolicyClickListener2(
    private val activity: HwLoginActivity
) : WxLoginActivity.AgreementSpan() {
    public override fun onClick(v: View) {
        val bundle = Bundle().apply {
            // WebClientActivity receives these two values under the keys url and title.
            putString("url", activity.resources.getString(R.string.ts_privacy_policy_url))
            putString("title", activity.getString(R.string.ts_privacy_policy))
        }
        val intent = Intent(activity, WebClientActivity::class.java).apply {
            putExtras(bundle)
        }
        activity.startActivity(intent)
    }
}
