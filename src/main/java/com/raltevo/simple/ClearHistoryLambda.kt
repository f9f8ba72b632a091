/*
 * Clears the stored translation history through the DAO, then empties the adapter's list and shows
 * the empty state, in that order, inside a suspend block.
 */
package com.raltevo.simple

import com.alvolor.android.menu.database.dao.TextTransHistoryDao
import com.alvolor.android.menu.module.history.TextTranslationHistoryActivity
import kotlinx.coroutines.CoroutineScope

class ClearHistoryLambda(private val activity: TextTranslationHistoryActivity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (activity.historyDaoLazy.value as TextTransHistoryDao).clear()
        activity.historyAdapter?.setItems(emptyList())
        activity.showEmptyState()
    }
}
