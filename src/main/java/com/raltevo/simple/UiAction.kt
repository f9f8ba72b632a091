/*
 * A closed set of UI intents: either a search with its text, or an initial load of language data.
 */
package com.raltevo.simple

import com.alvolor.android.menu.bean.Language

sealed class UiAction {
    data class SearchAction(val content: String) : UiAction()
    data class InitDataAction(
        val mode: Int,
        val selectedLanguageCode: String,
        val isNeedCheckLanguage: Boolean,
        val list: List<Language>
    ) : UiAction()
}
