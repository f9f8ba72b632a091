package com.alvolor.android.menu.module.text

import androidx.lifecycle.viewModelScope
import com.realtime.translator.R
import com.raltevo.simple.AppContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CollectActionLambda(
    private val collectEnabled: Boolean,
    private val viewModel: HomeTextTranslationViewModel
) : Function1<Unit?, Unit> {
    override fun invoke(p1: Unit?) {
        if (collectEnabled) {
            // When enabled, shows the toggle selected, waits 100 ms, then emits the localized
            // success message, all inside viewModelScope.
            viewModel.viewModelScope.launch {
                viewModel.uiState.emit(TextTransEvent.ToggleSelected(true))
                delay(100)
                val message = AppContext.getString(R.string.ts_trans_collect_success)
                viewModel.uiState.emit(TextTransEvent.ShowToast(message))
            }
        } else {
            // When disabled, only shows the toggle unselected, with no message and no launched
            // coroutine.
            viewModel.uiState.emit(TextTransEvent.ToggleSelected(false))
        }
    }

}
