/*
 * Builds a suspend block that filters the view model's languages by name and posts UI events: a
 * header-off, list and empty-layout-off sequence for matches, or only an empty-layout event when
 * nothing matches.
 */
package com.raltevo.simple

import com.alvolor.android.menu.bean.Language
import kotlinx.coroutines.delay

/**
 * Matching is a case-sensitive substring test, so an empty query keeps every language.
 */
fun filterLanguages(viewModel: TranslateViewModel, query: String): suspend () -> Unit = {
    val filteredLanguages = viewModel.languageList.filter { it.name.contains(query) }
    filteredLanguages.toString()

    suspend fun showHiddenView() {
        viewModel.mutableUiState.post(LanguageUiState.UpdateHeaderViewEvent(false))
        // The 10 ms pauses keep the three posts apart in time, in this order.
        delay(10L)
        viewModel.mutableUiState.post(LanguageUiState.ShowSupportListEvent(filteredLanguages))
        delay(10L)
        viewModel.mutableUiState.post(LanguageUiState.ShowEmptyLayoutEvent(false))
    }

    suspend fun showEmptyView() {
        viewModel.mutableUiState.post(LanguageUiState.ShowEmptyLayoutEvent(true))
    }

    if (filteredLanguages.isNotEmpty()) showHiddenView() else showEmptyView()
}
