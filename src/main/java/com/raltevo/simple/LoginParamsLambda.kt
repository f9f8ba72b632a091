/*
 * When invoked as a zero-argument function, returns PhoneLoginHelper.mConfirmDialogStyleRes.
 */
package com.raltevo.simple

import com.callaren.phonelogin.PhoneLoginHelper

object LoginParamsLambda : Function0<Any?> {

    override fun invoke(): Any? {
        return PhoneLoginHelper.mConfirmDialogStyleRes
    }
}
