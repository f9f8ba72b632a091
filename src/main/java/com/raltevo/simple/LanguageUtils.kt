/*
 * Process-wide singleton holding a mutable language list and helpers that classify language codes,
 * treating "-1" as automatic detection.
 */
package com.raltevo.simple

import android.text.TextUtils
import com.realtime.translator.R
import com.alvolor.android.menu.bean.Language

class LanguageUtils private constructor() {

    @JvmField
    val languages = mutableListOf<Language>()

    // "-1" stands for automatic language detection
    fun createLanguage(sourceLanguageCode: String,sourceLanguageName: String): Language {
        // For "-1" the passed name is ignored and the localized detection label is used instead.
        return if (TextUtils.equals(sourceLanguageCode, "-1")) {
            Language("-1",
                AppContext.getString(R.string.ts_main_text_check_language))
        } else {
            Language(sourceLanguageCode,sourceLanguageName)
        }
    }

    fun isAutoDetectCode(code: String): Boolean {
        return TextUtils.equals(code, "-1")
    }
    fun isChineseCode(code: String): Boolean {
        // Only an exact "zh", in any letter case, matches: "ZH" gives true, "zh-CN" gives false.
        val chineseCode = "zh".lowercase()
        return chineseCode == code.lowercase()
    }

    fun isValidCode(code: String): Boolean {
        // Both "" and "-1" count as invalid.
        return !TextUtils.isEmpty(code) && !isAutoDetectCode(code)
    }
    fun isLanguageListEmpty(): Boolean {
        return languages.isEmpty()
    }

    companion object {
        @JvmStatic
        val instance: LanguageUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            LanguageUtils()
        }
    }
}
