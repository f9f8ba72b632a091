package com.raltevo.simple

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * The auto-renewal page's action: asks in CancelRenewalDialog, then SubscriptionCancelSuspendLambda
 * asks the pay backend to stop renewing the Huawei (channel 5) subscription.
 */
class CancelRenewalClickListener(private val fragment: AutoRenewalFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        CancelRenewalDialog(view.context) {
            fragment.lifecycleScope.launch(block = SubscriptionCancelSuspendLambda(fragment))
        }.show()
    }
}
