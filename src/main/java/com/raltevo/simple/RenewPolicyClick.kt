/*
 * Span click handler that opens WebClientActivity. It passes the auto-renew policy URL and title,
 * read from string resources, as the "url" and "title" extras.
 */
package com.raltevo.simple

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.realtime.translator.R
import com.alvolor.android.menu.module.multiple.MultipleProductActivity
import com.alvolor.android.menu.module.multiple.simple.SimplePage2Activity
import com.alvolor.android.menu.module.setting.WebClientActivity

class RenewPolicyClick(val activity: SimplePage2Activity) : MultipleProductActivity.ColorSpan() {
    override fun onClick(view: View) {
        val bundle = Bundle()
        // Both strings are read when the click happens, so they follow the current resource
        // configuration.
        bundle.putString(
            "url", activity.resources.getString(R.string.ts_vip_auto_renew_url)
        )
        bundle.putString("title", activity.getString(R.string.ts_renew_policy))
        activity.startActivity(Intent(activity, WebClientActivity::class.java).also {
            it.putExtras(bundle)
        })
    }
}
