/*
 * Reads the device's ANDROID_ID setting and returns an empty string when the system gives null.
 */
package com.raltevo.simple

import android.content.Context
import android.provider.Settings

object DeviceUtil {
    @JvmStatic
    fun getAndroidId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
