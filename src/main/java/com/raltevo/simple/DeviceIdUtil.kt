/*
 * Builds a device ID from a prefix plus a hyphen-free UUID, keeps it in memory and stores it under
 * key_udid. getDeviceId reads the Android ID only after privacy consent, caching it through
 * DeviceIdPrefs. It uses the prefix locale plus 2, or locale plus 9 with a random UUID if the
 * outer block throws.
 */
package com.raltevo.simple

import android.content.ContentResolver
import android.provider.Settings
import android.text.TextUtils
import java.util.UUID

object DeviceIdUtil {
    @JvmStatic
    var deviceId: String = ""

    /**
     * 由 ANDROID_ID 生成设备 ID，前缀后加 "2"；出错时加 "9" 并使用随机 UUID
     */
    @JvmStatic
    fun getDeviceId(locale: String): String {
        return try {
            val contentResolver: ContentResolver = AppGlobals.application.getContentResolver()
            var androidId: String? = ""
            try {
                if (PrivacyConfig.getInstance().isPrivacyAgreed()) {
                    androidId = DeviceIdPrefs.getCachedId()
                    if (TextUtils.isEmpty(androidId)) {
                        androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
                        DeviceIdPrefs.saveCachedId(androidId)
                    }
                }
            } catch (e: Exception) {
                androidId = ""
            }
            // One fixed Android ID value and null are treated as empty, which makes saveDeviceId
            // use a random UUID.
            androidId = if ("9774d56d682e549c" != androidId && androidId != null) androidId else ""
            saveDeviceId(locale + "2", androidId!!)
        } catch (e: Exception) {
            saveDeviceId("${locale}9", "")
        }
    }

    @JvmStatic
    fun saveDeviceId(str: String, str2: String): String {
        if (str2.isBlank()) {
            val why = "${str}${UUID.randomUUID().toString().replace("-", "")}"
            deviceId = why
        } else {
            // A name-based UUID means the same prefix and Android ID always give the same device
            // ID.
            val why = "$str${UUID.nameUUIDFromBytes(str2.toByteArray()).toString()
                .replace("-", "")}"
            deviceId = why
        }
        val store = LazySingletonHolder.lazyInstance.value
        store.getPreferences().edit().putString("key_udid", deviceId).apply()
        return deviceId
    }
}
