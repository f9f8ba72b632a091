package com.raltevo.simple

import android.os.Bundle
import android.view.View
import com.realtime.translator.R
import com.alvolor.android.menu.module.setting.AboutUsActivity
import com.alvolor.android.menu.module.setting.WebClientActivity

/** Opens the user agreement in WebClientActivity ("url" and "title"). */
class UserAgreementClickLambda(private val activity: AboutUsActivity) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val info = Bundle()
        info.putString("url", activity.getString(R.string.ts_user_agreement_url))
        info.putString("title", activity.getString(R.string.ts_user_protocol_str))
        WebClientActivity.start(activity, info)
    }
}
