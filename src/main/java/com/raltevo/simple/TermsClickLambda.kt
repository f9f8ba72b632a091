/*
 * Reads the terms URL and page title from string resources on each tap and passes them in a Bundle
 * to WebClientActivity.start.
 */
package com.raltevo.simple

import android.os.Bundle
import android.view.View
import com.realtime.translator.R
import com.alvolor.android.menu.module.setting.AboutUsActivity
import com.alvolor.android.menu.module.setting.WebClientActivity

/** Opens the membership service terms in WebClientActivity ("url" and "title"). */
class TermsClickLambda(private val activity: AboutUsActivity) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val info = Bundle()
        // Both strings come from resources, so they follow the app's current locale.
        info.putString("url", activity.getString(R.string.ts_vip_agreement_url))
        info.putString("title", activity.getString(R.string.ts_multiple_vip_protocol))
        WebClientActivity.start(activity, info)
    }
}
