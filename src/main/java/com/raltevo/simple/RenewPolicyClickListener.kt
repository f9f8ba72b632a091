/*
 * A clickable agreement span that opens the auto-renew policy page by passing its URL and title,
 * read from string resources, to WebClientActivity as "url" and "title" extras.
 */
package com.raltevo.simple

import android.os.Bundle
import android.view.View
import com.realtime.translator.R
import com.alvolor.android.menu.login.WxLoginActivity
import com.alvolor.android.menu.module.setting.WebClientActivity

class RenewPolicyClickListener(
    @JvmField val parent: RenewProtocolDialog
) : WxLoginActivity.AgreementSpan() {

    override fun onClick(widget: View) {
        val bundle = Bundle()
        bundle.putString("url", parent.context.resources.getString(R.string.ts_vip_auto_renew_url))
        bundle.putString("title", parent.context.getString(R.string.ts_renew_policy))
        WebClientActivity.start(parent.context, bundle)
    }
}
