package com.raltevo.simple

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.alvolor.android.menu.bean.Language

/**
 * Holds the language list and pushes SettingsEvents to the UI. The initial state is an empty
 * support list.
 */
class TranslateViewModel(app: Application) : AndroidViewModel(app) {

    var translateJob: CoroutineJob? = null
    var searchJob: CoroutineJob? = null

    val mutableUiState = FlowFactory.create<LanguageUiState>(
        LanguageUiState.ShowSupportListEvent(
            resultList = mutableListOf<Language>()
        )
    )
    val uiState: ReadOnlyFlow<LanguageUiState> = toSharedFlow(mutableUiState)

    val languageList = mutableListOf<Language>()
    var selectedIndex = -1

    fun onViewAction(viewAction: UiAction) {
        when (viewAction) {
            is UiAction.InitDataAction -> {
                val mode = viewAction.mode
                val lastSelectedLanguage = viewAction.selectedLanguageCode
                val actualLanguages = viewAction.languages
                val isNeedCheckLanguage = viewAction.isNeedCheckLanguage
                // The mode is kept as selectedIndex; -1 means no init has run yet.
                selectedIndex = mode
                languageList.clear()
                translateJob = launchJob(viewModelScope, block = LanguageListLoader(this, isNeedCheckLanguage, lastSelectedLanguage, actualLanguages, null))
            }
            is UiAction.SearchAction -> {
                val searchText = viewAction.content
                // Cancel the previous filter so an older query cannot emit after a newer one.
                searchJob?.cancel(null)
                // Null or empty text restores the full list and header and hides the empty layout,
                // without launching a job.
                if (TextUtils.isEmpty(searchText)) {
                    mutableUiState.emitState(LanguageUiState.ShowEmptyLayoutEvent(false))
                    mutableUiState.emitState(LanguageUiState.UpdateHeaderViewEvent(true))
                    mutableUiState.emitState(LanguageUiState.ShowSupportListEvent(languageList))
                } else {
                    searchJob = launchJob(viewModelScope, block = LanguageFilterCoroutine(this, searchText, null))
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
