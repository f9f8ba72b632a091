/*
 * Each time it is invoked, this returns the pkg value from PhoneLoginHelper.params.
 */
package com.raltevo.simple

import com.callaren.phonelogin.PhoneLoginHelper

internal object LoginParamsProvider : () -> String {
    override fun invoke(): String {
        val szParams = PhoneLoginHelper.params.pkg
        return szParams
    }
}
