package com.raltevo.simple

import com.callaren.phonelogin.PhoneLoginHelper

object LogPrintEnabledProvider : Function0<Any?> {
    // Retrieves the status of log printing from PhoneLoginHelper
    override fun invoke(): Any? {
        // The result is typed Any?, so callers must cast it themselves.
        return PhoneLoginHelper.isLogPrint() // Calls the method to check if log printing is enabled
    }
}
