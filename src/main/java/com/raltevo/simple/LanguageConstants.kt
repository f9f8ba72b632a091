/*
 * Supplies the device, app and login values used as request headers. Most come from lazies that
 * compute once on first read. height and clientId are read afresh on every access, while
 * sdkVersion and loginParam are fixed when the object is initialised. getAppLanguageForApi maps
 * the app's language string to an API tag.
 */
package com.raltevo.simple

import android.os.Build
import android.text.TextUtils
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R

object LanguageConstants {

    val lazyAlpha = lazy(AppLanguageProvider)
    val lazyBeta = lazy(ScreenWidthProvider)

    val lazyGamma = lazy(DeviceModelProvider)
    val lazyDelta = lazy(DeviceInfoProvider)
    val lazyEpsilon = lazy(ReleaseVersionProvider)
    val lazyZeta = lazy(DisplayDensityProvider)
    val lazyEta = lazy(LoginParamsProvider2)
    val lazyTheta = lazy(LoginParamsProvider)
    val lazyIota = lazy(PhoneLoginParamsProvider)
    val sdkVersion = Build.VERSION.SDK_INT.toString()

    val lazyKappa = lazy { PhoneLoginHelper.params.phoneChannel }

    val lazyLambda = lazy(LoginParamsLambda)
    val osName = "android"

    val lazyMu = lazy(SimOperatorProvider)

    val lazyNu = lazy(ImeiProvider)

    val lazyXi = lazy(ConfigStringProvider)
    /**
     * Read once at initialisation, unlike clientId, which reads the params on each access.
     */
    val loginParam = PhoneLoginHelper.params.ch

    // The request headers of the phone login (CommonHeadersInterceptor), read from the lazies
    // above and the login params.
    val width: Int get() = lazyBeta.value
    /**
     * Not cached, so it follows display changes.
     */
    val height: Int get() = PhoneLoginHelper.application.resources.displayMetrics.heightPixels
    val model: String get() = lazyGamma.value
    val vendor: String get() = lazyDelta.value
    val sdk: String get() = sdkVersion
    val dpi: String get() = lazyZeta.value
    val packageName: String get() = lazyTheta.value
    val appVersionCode: String get() = lazyIota.value.toString()
    val appVersionName: String get() = lazyEta.value.toString()
    val lc: String get() = lazyKappa.value
    val clientId: String get() = PhoneLoginHelper.params.tk
    val osVer: String get() = lazyEpsilon.value
    val carrier: String get() = lazyMu.value
    val imei: String get() = lazyNu.value
    val md5Device: String get() = lazyXi.value.toString()

    fun getAppLanguageForApi(): String {
        val currentLang = AppStrings.getAppString(R.string.pl_current_language)

        val languageTable = LanguageTable.table

        // Reads the first 29 rows and expects the table to have at least that many. The first
        // match wins.
        for (i in 0 until 29) {
            val row = languageTable[i]
            // Columns 1 and 2 are joined with no separator for the comparison. For example, the
            // row "zh","TW" matches "zhTW" and returns "zh-TW".
            val systemLang = row[1] + row[2]
            if (systemLang == currentLang) {
                val langTag = if (TextUtils.isEmpty(row[2])) {
                    row[1]
                } else {
                    row[1] + "-" + row[2]
                }
                return langTag
            }
        }

        // Used when no row matches.
        return "en"
    }
}
