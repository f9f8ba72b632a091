/*
 * Clickable span that opens the auto-renew policy page in WebClientActivity, passing the policy
 * URL and title strings under the url and title keys.
 */
package com.raltevo.simple

import android.os.Bundle
import android.view.View
import com.realtime.translator.R
import com.alvolor.android.menu.module.multiple.MultipleProductActivity
import com.alvolor.android.menu.module.setting.WebClientActivity

/**
 * 跳转到 VIP 自动续费政策
 */
class VipRenewPolicyClick(val fragment: TrialExitDialogFragment) : MultipleProductActivity.ColorSpan("#FFFFFF") {
    override fun onClick(view: View) {
        val bundle = Bundle()
        bundle.putString("url", fragment.resources.getString(R.string.ts_vip_auto_renew_url))
        bundle.putString("title", fragment.getString(R.string.ts_renew_policy))

        // A detached fragment has no context, so the click then does nothing.
        fragment.context?.let { WebClientActivity.start(it, bundle) }
    }
}
