/*
 * Span click handler that opens WebClientActivity and passes it the renew-policy URL and title
 * from string resources as the "url" and "title" extras.
 */
package com.alvolor.android.menu.module.multiple

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.realtime.translator.R
import com.alvolor.android.menu.module.setting.WebClientActivity

class RenewPolicyClickListener(
    private val activity: MultipleProductActivity
) : MultipleProductActivity.ColorSpan() {
    override fun onClick(view: View) {
        val activityRef = activity
        val bundle = Bundle()
        bundle.putString("url", activityRef.resources.getString(R.string.ts_vip_auto_renew_url))
        bundle.putString("title", activityRef.getString(R.string.ts_renew_policy))
        // The bundle's entries are added to the Intent as extras before it is started.
        activityRef.startActivity(Intent(activityRef, WebClientActivity::class.java).also { it.putExtras(bundle) })
    }
}
