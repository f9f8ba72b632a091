/*
 * Returns the device IMEI on Android versions below Q by calling getImei on TelephonyManager
 * through reflection. It returns an empty string on Q and later, and whenever the method lookup or
 * the call throws.
 */
package com.raltevo.simple

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import com.callaren.phonelogin.PhoneLoginHelper
import java.lang.reflect.Method

internal object ImeiProvider : () -> String {
    override fun invoke(): String {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                val phoneManager =
                    PhoneLoginHelper.application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                // 通过反射获取 getImei，失败时重试
                val methodImei: Method = try {
                    phoneManager.javaClass.getMethod("getImei")
                } catch (e: Exception) {
                    try {
                        phoneManager.javaClass.getMethod("getImei")
                    } catch (e: Exception) {
                        phoneManager.javaClass.getMethod("getImei")
                    }
                }
                return try {
                    // The result is cast to String. If the call fails or returns null, it is tried
                    // once more, and a second failure falls to the outer catch.
                    methodImei.invoke(phoneManager) as String
                } catch (e: Exception) {
                    methodImei.invoke(phoneManager) as String
                }
            }
        } catch (e: Exception) {
            // 无法读取 IMEI 时返回空字符串
        }
        return ""
    }
}
