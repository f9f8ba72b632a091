/*
 * Adds a document translation record to the top of the fragment's list right away, then writes it
 * to the database on the IO dispatcher.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.database.AppDatabase
import com.alvolor.android.menu.database.bean.DocumentTransHistoryBean
import com.alvolor.android.menu.module.document.DocumentTransFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SaveDocumentHistory(
    private val fragment: DocumentTransFragment,
    private val bean: DocumentTransHistoryBean
) {

    fun invoke(scope: CoroutineScope) {
        val binding = fragment.binding
        // The loading layout is only made visible here and is not hidden by this code.
        binding?.loadingLayout?.visibility = View.VISIBLE
        // The list shows the new record before the database insert runs, and stays updated even if
        // the insert fails.
        fragment.adapter?.let {
            it.records.add(0, bean)
            it.notifyDataSetChanged()
        }
        scope.launch(AppDispatchers.io) {
            AppContext.context.run {
                AppDatabase.getDatabase(this).documentTransHistoryDao().insert(bean)
            }
        }
    }
}
