package com.raltevo.simple

import com.alvolor.android.menu.database.dao.TextTransHistoryDao
import com.alvolor.android.menu.module.history.TextTranslationHistoryActivity

class ClearHistoryLambda(private val activity: TextTranslationHistoryActivity) :
    suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        (activity.historyDaoLazy.value as TextTransHistoryDao).clear()
        // A null adapter skips the list update; the empty state still shows.
        activity.historyAdapter?.setItems(emptyList())
        TextTranslationHistoryActivity.showEmptyState(activity)
    }
}
