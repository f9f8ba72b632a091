/*
 * A function object that returns the version name from PhoneLoginHelper's params.
 */
package com.raltevo.simple

import com.callaren.phonelogin.PhoneLoginHelper

object LoginParamsProvider2 : () -> Any {
    override fun invoke(): Any {
        return PhoneLoginHelper.params.versionName
    }

}
