/*
 * Appends the next history page to the view model's flow and ends the layout's load-more.
 */
package com.raltevo.simple

import com.scwang.smart.refresh.layout.api.RefreshLayout

class HistoryPageLoader2(private val model: HistoryViewModel, private val callback: RefreshLayout) {
    suspend fun load() {
        // The page counter advances before the query, so each call fetches the page after the last
        // one requested.
        model.page++
        val page = model.historyDao.value.getHistoryByPage(model.page)
        // A null flow value stays null, and the page is then dropped.
        model.historyFlow.value = model.historyFlow.value?.let { it + page }
        callback.finishLoadMore()
        // Fewer than 10 rows, e.g. 7, is taken as the last page.
        if (page.size < 10) {
            callback.setEnableLoadMore(false)
        }
    }
}
