/*
 * Click handler that opens WebClientActivity with a Bundle holding the privacy policy URL under
 * "url" and its title under "title", both read from string resources.
 */
package com.raltevo.simple

import android.os.Bundle
import android.view.View
import com.realtime.translator.R
import com.alvolor.android.menu.module.setting.AboutUsActivity
import com.alvolor.android.menu.module.setting.WebClientActivity

class PrivacyPolicyClickLambda(private val activity: AboutUsActivity) : Function1<View, Unit> {
    
    override fun invoke(view: View) {
        val info = Bundle()
        info.putString("url", activity.getString(R.string.ts_privacy_policy_url))
        info.putString("title", activity.getString(R.string.ts_privacy_policy))
        WebClientActivity.start(activity, info)
    }
}
