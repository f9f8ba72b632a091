package com.raltevo.simple

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class CollectLifecycleLauncher(private val dialog: LanguageSelectDialog) {
    /**
     * Suspends until the dialog is destroyed. Collection restarts whenever it reaches CREATED
     * again.
     */
    suspend fun launch() {
        // Collect the UI state while the dialog is at least CREATED.
        dialog.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            LanguageStateFlowCollector(dialog).collectState()
        }
    }

}
