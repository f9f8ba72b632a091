/*
 * Holds language-picker state: the full language list, the translate mode and an event flow the UI
 * collects. onViewAction either reloads data or filters by a search term. A reload records the
 * mode and clears the list before a coroutine repopulates it. A search restores the full list when
 * the term is empty. Each new search cancels the previous job, and both jobs are cancelled when
 * the view model is cleared.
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

class TranslateViewModel2(app: Application) : AndroidViewModel(app) {
    var translateJob: Job? = null
    var searchJob: Job? = null
    /**
     * Created with an empty ShowSupportListEvent as its starting value.
     */
    val uiState: MutableEventFlow<LanguageUiState> = FlowFactory.create(
        LanguageUiState.ShowSupportListEvent(ArrayList())
    )
    val uiStateFlow: Flow<LanguageUiState> = uiState
    val languages: MutableList<Language> = ArrayList()
    val textBuffer = LanguageLoader()
    var translateMode = -1

    companion object {
        @JvmStatic
        fun isVipMode(viewModel: TranslateViewModel2, enabled: Boolean): Boolean {
            return viewModel.translateMode == 1900 && enabled
        }

        @JvmStatic
        fun selectLanguage(viewModel: TranslateViewModel2, key: String?, list: List<Language>) {
            // Marks each entry whose language equals key and clears all others; TextUtils.equals
            // treats two nulls as equal.
            for (language in list) {
                if (TextUtils.equals(key, language.language)) {
                    language.isSelected = true
                } else {
                    language.isSelected = false
                }
            }
            val task = TaskRunnable(viewModel, list)
            // The follow-up task runs on the main handler after 10 ms rather than at once.
            MainHandler.handler.postDelayed(task, 10L)
        }
    }

    fun onViewAction(viewAction: UiAction) {
        when (viewAction) {
            is UiAction.InitDataAction -> {
                val mode = viewAction.mode
                val selectedCode = viewAction.selectedLanguageCode
                val needCheck = viewAction.isNeedCheckLanguage
                val languageList = viewAction.list
                translateMode = mode
                languages.clear()
                translateJob = viewModelScope.launch {
                    initDataSuspend(this@TranslateViewModel2, needCheck, selectedCode, languageList)
                }
            }
            is UiAction.SearchAction -> {
                val content = viewAction.content
                searchJob?.cancel()
                // Null or empty content restores the unfiltered view with three events in this
                // order: hide empty layout, show header, show full list.
                if (TextUtils.isEmpty(content)) {
                    uiState.post(LanguageUiState.ShowEmptyLayoutEvent(false))
                    uiState.post(LanguageUiState.UpdateHeaderViewEvent(true))
                    uiState.post(LanguageUiState.ShowSupportListEvent(languages))
                } else {
                    searchJob = viewModelScope.launch {
                        searchLanguages(content)
                    }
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
