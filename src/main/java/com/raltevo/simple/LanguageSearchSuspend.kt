/*
 * Filters languages by case-sensitive substring match and sends UI events; no match sends only the
 * empty-layout event, otherwise header, list and empty-layout events follow with 10 ms pauses.
 */
package com.raltevo.simple

import com.alvolor.android.menu.bean.Language
import kotlinx.coroutines.delay

suspend fun TranslateViewModel2.searchLanguages(query: String) {
    val result: MutableList<Language> = ArrayList<Language>()
    for (item in languages) {
        // An empty query matches every language, since contains("") is always true.
        if (item.name.contains(query)) {
            result.add(item)
        }
    }
    if (result.isEmpty()) {
        uiState.send(LanguageUiState.ShowEmptyLayoutEvent(true))
        return
    }
    uiState.send(LanguageUiState.UpdateHeaderViewEvent(false))
    delay(10L)
    uiState.send(LanguageUiState.ShowSupportListEvent(result))
    delay(10L)
    uiState.send(LanguageUiState.ShowEmptyLayoutEvent(false))
}
