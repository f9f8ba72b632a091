/*
 * A clickable span, tinted white through its ColorSpan base, that opens the VIP agreement in
 * WebClientActivity. The url and title come from string resources.
 */
package com.raltevo.simple

import android.os.Bundle
import android.view.View
import com.realtime.translator.R
import com.alvolor.android.menu.module.multiple.MultipleProductActivity
import com.alvolor.android.menu.module.setting.WebClientActivity

class VipAgreementClickListener(private val dialogFragment: TrialExitDialogFragment) : MultipleProductActivity.ColorSpan("#FFFFFF") {
    override fun onClick(view: View) {
        val bundle = Bundle()
        bundle.putString("url", dialogFragment.resources.getString(R.string.ts_vip_agreement_url))
        bundle.putString("title", dialogFragment.getString(R.string.ts_multiple_vip_protocol))
        // Nothing opens if the fragment has no context, as when it is detached.
        dialogFragment.context?.let { context ->
            WebClientActivity.start(context, bundle)
        }
    }
}
