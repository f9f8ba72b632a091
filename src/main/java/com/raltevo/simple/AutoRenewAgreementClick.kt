/*
 * Opens the auto-renew agreement page when this MultipleProductActivity.ColorSpan subclass, built
 * with color #2782FF, is clicked, by starting WebClientActivity with a URL and a title taken from
 * string resources.
 */
package com.raltevo.simple

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.realtime.translator.R
import com.alvolor.android.menu.module.multiple.MultipleProductActivity
import com.alvolor.android.menu.module.setting.WebClientActivity
import com.alvolor.android.menu.module.vip.VipSingleItemActivity

class AutoRenewAgreementClick(
    val activity: VipSingleItemActivity
) : MultipleProductActivity.ColorSpan("#2782FF") {
    override fun onClick(view: View) {
        // Both strings reach WebClientActivity as intent extras under the keys "url" and "title".
        val bundle = Bundle()
        bundle.putString("url", activity.getResources().getString(R.string.ts_vip_auto_renew_url))
        bundle.putString("title", activity.getString(R.string.hello_vip_multiple_auto_agreement))
        val intent = Intent(activity, WebClientActivity::class.java)
        intent.putExtras(bundle)
        activity.startActivity(intent)
    }
}
