/*
 * Returns the version code from PhoneLoginHelper's params each time it is invoked.
 */
package com.raltevo.simple

import com.callaren.phonelogin.PhoneLoginHelper

object PhoneLoginParamsProvider : Function0<Any?> {

    override fun invoke(): Any? {
        return PhoneLoginHelper.params.versionCode
    }
}
