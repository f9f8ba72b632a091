/*
 * Closed set of language UI events that a when expression can match exhaustively: two carry
 * Language lists, three carry a show-or-hide Boolean.
 */
package com.raltevo.simple

import com.alvolor.android.menu.bean.Language

sealed class LanguageUiState {
    data class ShowSupportListEvent(val list: List<Language>) : LanguageUiState()
    data class ShowNetErrorEvent(val isShow: Boolean) : LanguageUiState()
    data class ShowEmptyLayoutEvent(val isShow: Boolean) : LanguageUiState()
    data class ShowRecentListEvent(val list: List<Language>) : LanguageUiState()
    data class UpdateHeaderViewEvent(val isShow: Boolean) : LanguageUiState()
}
