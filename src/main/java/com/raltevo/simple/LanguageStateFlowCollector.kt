/*
 * Collects the dialog view model's uiState only while the lifecycle allows and skips consecutive
 * equal states. A null view model collects nothing.
 */
package com.raltevo.simple

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.distinctUntilChanged

class LanguageStateFlowCollector(private val dialog: LanguageSelectDialog) {
    suspend fun collectState() {
        dialog.viewModel?.uiState
            ?.flowWithLifecycle(dialog.lifecycle)
            ?.distinctUntilChanged()
            ?.collect(LanguageStateCollector(dialog))
    }
}
