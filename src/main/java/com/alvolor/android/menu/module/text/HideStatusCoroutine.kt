/*
 * Waits 10 ms, then emits MainBottomBar(false) on the view model's uiState.
 */
package com.alvolor.android.menu.module.text

import kotlinx.coroutines.delay

suspend fun HomeTextTranslationViewModel.hideStatus() {
    delay(10)
    uiState.emit(TextTransEvent.MainBottomBar(false))
}
