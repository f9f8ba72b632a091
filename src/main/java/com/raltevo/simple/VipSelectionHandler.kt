package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.vip.VipSingleItemActivity

class VipSelectionHandler(
    @JvmField val activity: VipSingleItemActivity
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        // Selecting the clicked view clears planOne's selection. With a null binding, only
        // the clicked view changes.
        it.isSelected = true
        (activity.binding as BaseSingleVipBinding?)?.apply {
            planOne?.isSelected = false
        }
    }
}
