/*
 * Reads the system configuration's primary locale, and languageCode returns its language or, if
 * that is empty or the lookup throws, a fallback string resource.
 */
package com.raltevo.simple

import android.content.res.Resources
import android.os.Build
import android.text.TextUtils
import com.realtime.translator.R
import java.util.Locale

object LanguageUtils2 {

    /**
     * 获取设备当前语言
     */
    fun currentLocale(): Locale {
        val config = Resources.getSystem().configuration
        // API 24 and above hold a locale list whose first entry is the primary one; older versions
        // have a single locale field.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.locales[0]
        } else {
            config.locale
        }
    }

    /**
     * 获取设备当前语言缩写，获取失败时返回默认语言代码
     */
    fun languageCode(): String {
        return try {
            currentLocale().let { locale ->
                if (TextUtils.isEmpty(locale.language)) {
                    AppContext.getString(R.string.jun_system_language_code)
                } else {
                    locale.language
                }
            }
        } catch (e: Exception) {
            e.message
            AppContext.getString(R.string.jun_system_language_code)
        }
    }

}
