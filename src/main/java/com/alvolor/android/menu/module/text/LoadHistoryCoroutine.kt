/*
 * Reads whether HistoryRepository has more records and its current history, then emits both on
 * uiState as one HistoryUpdated event.
 */
package com.alvolor.android.menu.module.text

import com.raltevo.simple.HistoryRepository

suspend fun HomeTextTranslationViewModel.loadHistory() {
    val hasMore = HistoryRepository.hasMore()
    val records = HistoryRepository.history
    uiState.emit(TextTransEvent.HistoryUpdated(hasMore, records))
}
