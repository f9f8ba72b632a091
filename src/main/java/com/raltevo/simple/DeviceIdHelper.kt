/*
 * Builds a device id from a one-character prefix plus 32 hex characters, taken from ANDROID_ID
 * when privacy consent is given and random otherwise. Each call generates a fresh value, keeps it
 * in udid and writes it to preferences under key_udid.
 */
package com.raltevo.simple

import android.provider.Settings
import com.callaren.phonelogin.PhoneLoginHelper
import java.util.UUID

object DeviceIdHelper {

    @JvmField
    var udid = ""

    @JvmStatic
    fun getDeviceId(): String {
        return try {
            val context = PhoneLoginHelper.application
            val contentResolver = context.contentResolver
            val id = try {
                if (PrivacyConfig.getInstance().isPrivacyAgreed()) {
                    var cached = DeviceIdPrefs.getCachedId()
                    // ANDROID_ID is read only when nothing is cached, then cached for later calls.
                    if (cached.isNullOrEmpty()) {
                        cached = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
                        DeviceIdPrefs.saveCachedId(cached)
                    }
                    cached
                } else {
                    ""
                }
            } catch (_: Exception) {
                ""
            }

            // This ANDROID_ID value is shared by many devices, so it is treated as missing
            generateUdid("2", if (id == "9774d56d682e549c" || id == null) "" else id)
        } catch (_: Exception) {
            // Any failure above, such as reading the application or its resolver, falls back to
            // prefix "9" with a random id.
            generateUdid("9", "")
        }
    }

    @JvmStatic
    fun generateUdid(headStr: String, id: String): String {
        // A blank id gets a random UUID; otherwise a name-based UUID, so the same ANDROID_ID
        // always yields the same hex part.
        val hexId = if (id.isBlank()) {
            UUID.randomUUID().toString().replace("-", "")
        } else {
            UUID.nameUUIDFromBytes(id.toByteArray()).toString().replace("-", "")
        }
        udid = headStr + hexId
        storeUdid(udid)
        return udid
    }

    private fun storeUdid(udid: String) {
        DeviceIdPrefs.putString("key_udid", udid)
    }
}
