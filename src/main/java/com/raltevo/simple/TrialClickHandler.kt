package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.vip.VipSingleItemActivity

/**
 * Selects the tapped pay way of the single-product page and clears planTwo, the way
 * VipSelectionHandler does for planTwo.
 */
class TrialClickHandler(private val activity: VipSingleItemActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        view.isSelected = true
        activity.binding?.planTwo?.isSelected = false
    }
}
