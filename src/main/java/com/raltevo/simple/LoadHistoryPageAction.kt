package com.raltevo.simple

import com.alvolor.android.menu.database.bean.TextTransHistoryBean
import com.alvolor.android.menu.database.dao.TextTransHistoryDao

class LoadHistoryPageAction(
    private val owner: HistoryViewModel,
    private val callback: HistoryListener?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A reload always starts again from page 1.
        owner.page = 1
        val dao = owner.dao as TextTransHistoryDao
        val list: List<TextTransHistoryBean> = dao.getHistoryByPage(owner.page)
        owner.historyList.value = list
        // Fewer than 10 items means the last page. has-more is never set back to true here.
        if (list.size < 10) {
            callback?.onHasMoreChanged(false)
        }
    }
}
