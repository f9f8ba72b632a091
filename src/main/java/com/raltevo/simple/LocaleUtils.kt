package com.raltevo.simple

import java.util.Locale

object LocaleUtils {
    /**
     * The system language as "language-COUNTRY" ("zh-CN", "zh-TW", "en-US"), or the language alone
     * when the locale names no country.
     */
    fun getSystemLanguageCode(): String {
        val locale = Locale.getDefault()
        return if (locale.country.isEmpty()) locale.language else locale.language + "-" + locale.country
    }
}
