/*
 * Adds a fixed set of device, app, locale, network and identity headers to each request that
 * passes through this OkHttp interceptor, then sends the rebuilt request down the chain. Values
 * come from static LanguageConstants fields, the application held by PhoneLoginHelper, system
 * services and DeviceIdHelper. They are collected in an insertion-ordered map, so the headers go
 * out in the order they are put into it. The device id is cached in DeviceIdHelper.udid, and a
 * lock on the DeviceIdHelper class guards filling it. A signature header is derived from the same
 * timestamp that is sent as ts.
 */
package com.raltevo.simple

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import java.io.IOException
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response

class CommonHeadersInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()

        val builtInParams: MutableMap<String, String?> = LinkedHashMap()
        // The time is read once, so the ts header and the signed source string carry the same
        // millisecond value.
        val timeStr = System.currentTimeMillis().toString()
        builtInParams["w"] = LanguageConstants.width.toString()
        builtInParams["h"] = LanguageConstants.height.toString()
        builtInParams["model"] = LanguageConstants.model
        builtInParams["vendor"] = LanguageConstants.vendor
        builtInParams["sdk"] = LanguageConstants.sdk
        builtInParams["dpi"] = LanguageConstants.dpi
        builtInParams["pkg"] = LanguageConstants.packageName
        builtInParams["v"] = LanguageConstants.appVersionCode.toString()
        builtInParams["vn"] = LanguageConstants.appVersionName
        builtInParams["vs"] = LanguageConstants.sdkVersion
        builtInParams["lc"] = LanguageConstants.lc
        builtInParams["tk"] = LanguageConstants.clientId
        builtInParams["lang"] = LanguageConstants.getAppLanguageForApi()
        builtInParams["os"] = LanguageConstants.osVer
        builtInParams["op"] = LanguageConstants.carrier
        // From API 24 on, the country comes from the first configured locale. If that throws, the
        // code looks for a LanguageTable row whose second and third columns, joined, equal the
        // app's current-language string, and takes that row's first column. Only a 简体中文 match
        // gives the China country. Anything else gives the English locale's country.
        val locale: String =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    PhoneLoginHelper.application.resources.configuration.locales.get(0).country
                } catch (e: Exception) {
                    val appLanguage =
                        AppStrings.getAppString(R.string.pl_current_language)
                    val languages = LanguageTable.table
                    var locale = "English"
                    // Rows 0 to 28 are scanned. If none match, locale keeps "English" and the
                    // English country is used.
                    for (i in 0 until 29) {
                        val s = languages[i]
                        if (TextUtils.equals(s[1] + s[2], appLanguage)) {
                            locale = s[0]
                            break
                        }
                    }
                    if (TextUtils.equals(locale, "简体中文")) {
                        Locale.CHINA.country
                    } else {
                        Locale.ENGLISH.country
                    }
                }
            } else {
                PhoneLoginHelper.application.resources.configuration.locale.country
            }

        builtInParams["locale"] = locale

        // 网络类型
        val connectivityManager =
            PhoneLoginHelper.application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        // The result is no_net when there is no available active network. It is wifi whenever the
        // Wi-Fi network is connected or connecting, whichever network is active. Otherwise it is a
        // cellular label, which needs READ_PHONE_STATE to be granted; without that permission it
        // is unknow.
        val netType: String =
            if (activeNetworkInfo != null && activeNetworkInfo.isAvailable) {
                val wifiState = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)?.state
                if (wifiState == NetworkInfo.State.CONNECTED || wifiState == NetworkInfo.State.CONNECTING) {
                    "wifi"
                } else {
                    val telephonyManager =
                        PhoneLoginHelper.application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                    if (ContextCompat.checkSelfPermission(
                            PhoneLoginHelper.application,
                            "android.permission.READ_PHONE_STATE"
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        // Each telephony network-type code maps to a label. For example, 13 gives
                        // 4g, 20 gives 5g and 3 gives 3g. Any code not listed gives unknow.
                        when (telephonyManager.networkType) {
                            20 -> "5g"
                            1, 2, 4, 7, 11 -> "2g"
                            3, 5, 6, 8, 9, 10, 12, 14, 15 -> "3g"
                            13 -> "4g"
                            else -> "unknow"
                        }
                    } else {
                        "unknow"
                    }
                }
            } else {
                "no_net"
            }
        builtInParams["ntt"] = netType
        builtInParams["ts"] = timeStr
        // The parts are joined with no separators. For example, client id "abc", package "p",
        // language "en" and time "1000" give "abcpen1000", which is then signed.
        val src = LanguageConstants.clientId + LanguageConstants.packageName +
                LanguageConstants.getAppLanguageForApi() + timeStr
        val sign = SignatureUtils.sign(src)
        builtInParams["vc"] = sign
        builtInParams["telecom"] = LanguageConstants.carrier

        // 设备标识：内存缓存 -> 本地存储 -> 重新生成
        val adId: String = run {
            if (DeviceIdHelper.udid.isBlank()) {
                synchronized(DeviceIdHelper::class.java) {
                    if (DeviceIdHelper.udid.isBlank()) {
                        // An id saved under key_udid is copied into the memory cache and used.
                        // When none is saved, DeviceIdHelper.getDeviceId() supplies the value.
                        val saved = DeviceIdPrefs.getPreferences().getString("key_udid", "") ?: ""
                        if (saved.isNotBlank()) {
                            DeviceIdHelper.udid = saved
                            return@run saved
                        }
                        return@run DeviceIdHelper.getDeviceId()
                    }
                }
            }
            // This is reached when the cached id was non-blank, either before or after taking the
            // lock.
            DeviceIdHelper.udid
        }
        builtInParams["adid"] = adId
        builtInParams["brand"] = Build.BRAND
        val imei = LanguageConstants.imei
        builtInParams["imei"] = imei
        builtInParams["imeimd5"] = LanguageConstants.md5Device
        builtInParams["ch"] = LanguageConstants.loginParam
        // Each map entry becomes one header, and a null value is sent as an empty string.
        for ((key, value) in builtInParams) {
            if (value == null || builder.addHeader(key, value) == null) {
                builder.addHeader(key, "")
            }
        }
        return chain.proceed(builder.build())
    }
}
