/*
 * Swaps the auto-renewal screen between its loading and content views on each call, first
 * dismissing the login helper if showing.
 */
package com.raltevo.simple

import com.alvolor.android.menu.module.multiple.ManageAutoRenewalActivity

class AutoRenewalLoadingToggle(
    val activity: ManageAutoRenewalActivity,
) : (Boolean?) -> Unit {
        override fun invoke(isShow: Boolean?) {
                activity.getClassName()
                    val renewalActivity = activity
                    if (renewalActivity.getLoginHelper().isShowing()) {
                        renewalActivity.getLoginHelper().dismiss()
                    }
                    // Only true shows loading; false or null hides it (GONE) and shows content
                    // (VISIBLE).
                    renewalActivity.binding?.loadingView?.visibility = if (isShow == true) 0 else 8
                    renewalActivity.binding?.contentView?.visibility = if (isShow == true) 8 else 0
            }
}
