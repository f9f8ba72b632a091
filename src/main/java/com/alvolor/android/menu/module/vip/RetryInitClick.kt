/*
 * Retry click that re-runs the page init with the activity's sourcePage and isRetry set to true.
 */
package com.alvolor.android.menu.module.vip

class RetryInitClick(private val activity: VipSingleItemActivity) : () -> Unit {

    override fun invoke() {
        activity.viewModel?.dispatch(VipAction.InitAction(activity.sourcePage, true))
    }
}
