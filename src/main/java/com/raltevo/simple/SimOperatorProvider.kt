/*
 * Returns the SIM operator code from the system TelephonyManager, falling back to "0" when reading
 * it throws.
 */
package com.raltevo.simple

import android.content.Context
import android.telephony.TelephonyManager
import com.callaren.phonelogin.PhoneLoginHelper

internal object SimOperatorProvider : () -> String {
    override fun invoke(): String {
        // Makes sure the shared helper instance is created
        val telephonyManager = PhoneLoginHelper.application
            .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // 读取手机SIM运营商,可能会返回空,或者报错
        return try {
            // Only this read is guarded, and an empty result is passed through unchanged.
            telephonyManager.simOperator
        } catch (e: Exception) {
            "0"
        }
    }
}
