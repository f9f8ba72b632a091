/*
 * Collects the activity's history list while its lifecycle is at least CREATED. Each non-empty
 * list goes into the adapter, and the empty placeholder is hidden while the clear control is
 * shown.
 */
package com.raltevo.simple

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.alvolor.android.menu.module.document.DocumentTranslationHistoryActivity

class HistoryLifecycleCollector(private val activity: DocumentTranslationHistoryActivity) {
    suspend fun collect() {
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            activity.getViewModel().historyList.collect { items ->
                if (!items.isNullOrEmpty()) {
                    activity.adapter?.setItems(items)
                    val currentBinding = activity.binding
                    currentBinding?.emptyLayout?.visibility = View.GONE
                    currentBinding?.clearText?.visibility = View.VISIBLE
                }
            }
        }
    }
}
