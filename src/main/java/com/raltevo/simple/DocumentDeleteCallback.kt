/*
 * Removes one document translation record from the list and from the database when the delete
 * action fires, running both steps in the fragment's lifecycle scope.
 */
package com.raltevo.simple

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alvolor.android.menu.database.AppDatabase
import com.alvolor.android.menu.database.bean.DocumentTransHistoryBean
import com.alvolor.android.menu.module.document.DocumentTransFragment
import kotlinx.coroutines.launch

class DocumentDeleteCallback(
    private val fragment: DocumentTransFragment,
    private val position: Int,
    private val bean: DocumentTransHistoryBean
) : VoicePopupWindow.OnDeleteListener {
    override fun onDelete() {
        fragment.lifecycleScope.launch {
            fragment.adapter?.apply {
                records.removeAt(position)
                notifyItemRemoved(position)
                // Rebinds the items from position to the end so that their shown positions stay
                // correct. For example, removing position 2 of 5 leaves 4 items and rebinds 2 of
                // them (4 - 2).
                notifyItemRangeChanged(position, itemCount - position)
            }
            // A missing adapter counts as zero records.
            if ((fragment.adapter?.records?.size ?: 0) == 0) {
                (fragment.binding as DocumentBinding?)?.emptyLayout?.visibility =
                    View.GONE
            }
            // The row is deleted only after the list has been updated.
            AppDatabase.getDatabase(AppContext.context)
                .documentTransHistoryDao()
                .delete(bean)
        }
    }
}
