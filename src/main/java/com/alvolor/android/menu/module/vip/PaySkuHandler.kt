/*
 * Price callback for the SKU that LoadAction found. Given the SKU tag, it emits EmptyEvent when
 * VipCountDownTimeManager reports the tag expired, and otherwise ShowExitDialogEvent carrying that
 * SKU.
 */
package com.alvolor.android.menu.module.vip

import com.alvolor.android.menu.bean.sub.SkuDetail
import com.raltevo.simple.VipCountDownTimeManager

class PaySkuHandler(
    private val viewModel: VipSingleViewModel,
    private val skuDetail: SkuDetail
) : (String) -> Unit {

    override fun invoke(tag: String) {
        if (VipCountDownTimeManager.isSkuExpired(tag)) {
            viewModel._uiState.emit(VipEvent.EmptyEvent)
        } else {
            viewModel._uiState.emit(VipEvent.ShowExitDialogEvent(skuDetail))
        }
    }
}
