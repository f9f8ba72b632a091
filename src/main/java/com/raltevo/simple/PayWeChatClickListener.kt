package com.raltevo.simple

import android.view.View

/** Selects WeChat (channel 0) in the exit dialog and clears the Alipay selector. */
class PayWeChatClickListener(private val dialog: VipExitDetainmentDialog, private val other: View) : (View) -> Unit {
    override fun invoke(view: View) {
        view.isSelected = true
        other.isSelected = false
        dialog.payChannel = 0
    }
}
