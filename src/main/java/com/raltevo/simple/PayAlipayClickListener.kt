package com.raltevo.simple

import android.view.View

/** Selects Alipay (channel 1) in the exit dialog and clears the WeChat selector. */
class PayAlipayClickListener(private val dialog: VipExitDetainmentDialog, private val other: View) : (View) -> Unit {
    override fun invoke(view: View) {
        view.isSelected = true
        other.isSelected = false
        dialog.payChannel = 1
    }
}
