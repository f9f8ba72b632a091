/*
 * A clickable span in the colour #2782FF that builds a Bundle with the VIP agreement's URL and
 * title from string resources and starts WebClientActivity from the single-product activity with
 * it.
 */
package com.raltevo.simple

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alvolor.android.menu.module.multiple.MultipleProductActivity
import com.alvolor.android.menu.module.setting.WebClientActivity
import com.alvolor.android.menu.module.vip.VipSingleItemActivity
import com.realtime.translator.R

/** Link span of the single-product page that opens the VIP membership agreement. */
class VipProtocolClick(val activity: VipSingleItemActivity) : MultipleProductActivity.ColorSpan("#2782FF") {
    override fun onClick(view: View) {
        // Same "url" and "title" keys as the user agreement link, so WebClientActivity reads both
        // agreements alike.
        val bundle = Bundle()
        bundle.putString("url", activity.resources.getString(R.string.ts_vip_agreement_url))
        bundle.putString("title", activity.getString(R.string.ts_multiple_vip_protocol))
        val intent = Intent(activity, WebClientActivity::class.java)
        intent.putExtras(bundle)
        activity.startActivity(intent)
    }
}
