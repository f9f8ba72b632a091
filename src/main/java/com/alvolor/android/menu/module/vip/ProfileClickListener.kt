/*
 * On click, asks the activity's view model, if present, to dispatch a LoadAction.
 */
package com.alvolor.android.menu.module.vip

import android.view.View

class ProfileClickListener(private val activity: VipSingleItemActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.viewModel?.dispatch(VipAction.LoadAction())
    }
}
