/*
 * Emits HideKeyboard on uiState, then suspends 10 ms before returning to the caller.
 */
package com.alvolor.android.menu.module.text

import kotlinx.coroutines.delay

suspend fun HomeTextTranslationViewModel.showProgress() {
    uiState.emit(TextTransEvent.HideKeyboard)
    delay(10)
}
