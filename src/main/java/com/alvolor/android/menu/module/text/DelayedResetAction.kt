/*
 * Hides the keyboard through the view model's UI events, then suspends the caller for 10
 * milliseconds.
 */
package com.alvolor.android.menu.module.text

import com.raltevo.simple.JsonUtils

class DelayedResetAction(private val viewModel: HomeTextTranslationViewModel) {
    suspend fun execute() {
        viewModel.uiState.emit(TextTransEvent.HideKeyboard)
        kotlinx.coroutines.delay(
            10L
        )
    }
}
