package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.vip.VipSingleItemActivity

/**
 * Selects the tapped pay way of the single-product page and clears planOne and planTwo, so that
 * getPlanIndex reads the third pay way.
 */
class TrialClickHandler(private val activity: VipSingleItemActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        view.isSelected = true
        activity.binding?.planOne?.isSelected = false
        activity.binding?.planTwo?.isSelected = false
    }
}
