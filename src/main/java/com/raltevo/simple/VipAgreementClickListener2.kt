/*
 * A span whose click opens WebClientActivity with a Bundle holding the agreement URL and title.
 * Both are read as string resources from the dialog's context.
 */
package com.raltevo.simple

import android.os.Bundle
import android.view.View
import com.realtime.translator.R
import com.alvolor.android.menu.module.multiple.MultipleProductActivity
import com.alvolor.android.menu.module.setting.WebClientActivity
import java.util.Objects

/**
 * Click span that opens the VIP agreement web page.
 */
class VipAgreementClickListener2(@JvmField val host: TrialAgreeDialog) : MultipleProductActivity.ColorSpan("#000000") {
    override fun onClick(widget: View) {
        val hostFragment = host
        Objects.requireNonNull(hostFragment)
        WebClientActivity.start(
            hostFragment.context,
            Bundle().apply {
                // The keys url and title are what the started page receives in its Bundle.
                putString("url", hostFragment.context.getString(R.string.ts_vip_agreement_url))
                putString("title", hostFragment.context.getString(R.string.ts_multiple_vip_protocol))
            }
        )
    }
}
