/*
 * Clickable span used by a TrialAgreeDialog. On tap it opens WebClientActivity with the auto-renew
 * policy URL and title, read through the dialog's context.
 */
package com.raltevo.simple

import android.os.Bundle
import android.view.View
import com.realtime.translator.R
import com.alvolor.android.menu.module.multiple.MultipleProductActivity
import com.alvolor.android.menu.module.setting.WebClientActivity

internal class VipRenewPolicySpan(
    val host: TrialAgreeDialog
) : MultipleProductActivity.ColorSpan("#000000") {
    override fun onClick(view: View) {
        val bundle = Bundle()
        bundle.putString("url", host.context.getString(R.string.ts_vip_auto_renew_url))
        bundle.putString("title", host.context.getString(R.string.ts_renew_policy))
        WebClientActivity.start(host.context, bundle)
    }
}
