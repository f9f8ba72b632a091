/*
 * Reads every document translation history row on the background dispatcher, then assigns the list
 * to the view model's historyList after withContext returns.
 */
package com.raltevo.simple

import com.alvolor.android.menu.database.AppDatabase
import kotlinx.coroutines.withContext

class DocHistoryLoader(
    val holder: DocumentTransViewModel,
) {

    suspend fun load(){
        val list = withContext(AppDispatchers.background) {
            AppDatabase.getDatabase(AppContext.context).documentTransHistoryDao().getAll()
        }
        holder.historyList.value = list
    }
}
