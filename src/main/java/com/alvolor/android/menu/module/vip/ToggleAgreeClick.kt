/*
 * Flips the agreement icon and reports the new state through AgreeAction. If the binding or icon
 * is missing, the current state counts as selected, so the new state is false.
 */
package com.alvolor.android.menu.module.vip

import android.view.View

class ToggleAgreeClick(private val activity: VipSingleItemActivity) :
    (View) -> Unit {

    override fun invoke(view: View) {
        val newState = !(activity.binding?.agreeIcon?.isSelected ?: true)
        activity.viewModel?.dispatch(VipAction.AgreeAction(newState))
        activity.binding?.agreeIcon?.isSelected = newState
    }
}
