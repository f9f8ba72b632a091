package com.raltevo.simple

import com.alvolor.android.menu.bean.Language

/**
 * The target picker's language list, rebuilt by [LanguageListLoader] on each init of
 * [TranslateViewModel].
 */
class LanguageCache private constructor() {

    val items = mutableListOf<Language>()

    val isEmpty: Boolean
        get() = items.isEmpty()

    companion object {
        @JvmStatic
        val instance: LanguageCache by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            LanguageCache()
        }
    }
}
