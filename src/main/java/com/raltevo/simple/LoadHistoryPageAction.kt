/*
 * Reloads history from page one, publishes it to the view model's historyFlow and may turn off
 * load-more.
 */
package com.raltevo.simple

import com.alvolor.android.menu.database.bean.TextTransHistoryBean
import com.alvolor.android.menu.database.dao.TextTransHistoryDao
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlinx.coroutines.CoroutineScope

class LoadHistoryPageAction(
    private val owner: HistoryViewModel,
    private val callback: RefreshLayout?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Resets the page counter so later page loads continue from page one.
        owner.page = 1
        val dao = owner.historyDao.value as TextTransHistoryDao
        val list: List<TextTransHistoryBean> = dao.getHistoryByPage(owner.page)
        owner.historyFlow.value = list
        // A page under 10 rows, such as 7, disables load-more on the refresh layout, if one was
        // given.
        if (list.size < 10) {
            callback?.setEnableLoadMore(false)
        }
    }
}
