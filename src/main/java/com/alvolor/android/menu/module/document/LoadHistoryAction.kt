package com.alvolor.android.menu.module.document

import com.raltevo.simple.HistoryPageLoader
import com.raltevo.simple.ItemViewHolder

/**
 * Loads the first page of the document history again (HistoryItemClickListener type 1), then
 * scrolls back to the row that was tapped.
 */
class LoadHistoryAction(
    private val holder: ItemViewHolder,
    private val activity: DocumentTranslationHistoryActivity
) {
    suspend fun invoke() {
        HistoryPageLoader(activity.getViewModel(), activity).load()
        val position = holder.bindingAdapterPosition
        if (position >= 0) {
            activity.binding?.recyclerView?.scrollToPosition(position)
        }
    }
}
