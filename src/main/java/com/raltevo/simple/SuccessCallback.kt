package com.raltevo.simple

import android.widget.Toast
import com.tools.pay.R

/** A Huawei purchase went through: the caller's handler gets the sku, or a success toast shows. */
class SuccessCallback(
    private val onSuccess: ((SkuInfo) -> Unit)?,
    private val sku: SkuInfo
) : () -> Unit {
    override fun invoke() {
        val success = onSuccess
        if (success != null) {
            success(sku)
        } else {
            Toast.makeText(PayHelper.context, R.string.pay_sdk_pay_success, Toast.LENGTH_SHORT).show()
        }
    }
}
