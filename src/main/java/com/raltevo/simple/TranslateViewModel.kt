/*
 * Holds language-picker state and exposes it to the screen as uiState. onViewAction handles two
 * actions. InitDataAction stores mode as selectedIndex, clears languageList and launches
 * LanguageListLoader. SearchAction cancels any running search, then either reposts the full list
 * or launches filterLanguages. Both jobs run in viewModelScope and are cancelled again in
 * onCleared.
 */
package com.raltevo.simple

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.alvolor.android.menu.bean.Language
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class TranslateViewModel(app: Application) : AndroidViewModel(app) {

    var translateJob: Job? = null
    var searchJob: Job? = null

    /**
     * Seeds the flow with an empty support list, so collectors receive a state before any loading
     * finishes.
     */
    val mutableUiState = FlowFactory.create<LanguageUiState>(
        LanguageUiState.ShowSupportListEvent(
            list = mutableListOf<Language>()
        )
    )
    val uiState: Flow<LanguageUiState> = mutableUiState

    val languageList = mutableListOf<Language>()
    /**
     * Holds -1 until an InitDataAction copies its mode into it.
     */
    var selectedIndex = -1

    fun onViewAction(viewAction: UiAction) {
        when (viewAction) {
            is UiAction.InitDataAction -> {
                val mode = viewAction.mode
                val lastSelectedLanguage = viewAction.selectedLanguageCode
                val actualLanguages = viewAction.list
                val isNeedCheckLanguage = viewAction.isNeedCheckLanguage
                selectedIndex = mode
                languageList.clear()
                translateJob = viewModelScope.launch { LanguageListLoader(this@TranslateViewModel, isNeedCheckLanguage, lastSelectedLanguage, actualLanguages).load() }
            }
            is UiAction.SearchAction -> {
                val searchText = viewAction.content
                // Cancelling first stops an older filter from posting its results after a newer
                // query.
                searchJob?.cancel(null)
                // TextUtils.isEmpty is true for both null and "". The three posts hide the empty
                // layout, show the header and restore the full list, in that order.
                if (TextUtils.isEmpty(searchText)) {
                    mutableUiState.post(LanguageUiState.ShowEmptyLayoutEvent(false))
                    mutableUiState.post(LanguageUiState.UpdateHeaderViewEvent(true))
                    mutableUiState.post(LanguageUiState.ShowSupportListEvent(languageList))
                } else {
                    searchJob = viewModelScope.launch { filterLanguages(this@TranslateViewModel, searchText)() }
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        translateJob?.cancel()
        searchJob?.cancel()
    }

}
