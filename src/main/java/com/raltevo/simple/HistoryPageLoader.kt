/*
 * Reloads the first history page: it resets the page to 1, queries the DAO and publishes the list,
 * then reports no more pages when fewer than 10 rows come back.
 */
package com.raltevo.simple

import com.alvolor.android.menu.database.dao.DocumentTransHistoryDao

class HistoryPageLoader(private val model: DocumentHistoryModel, private val callback: HistoryListener?) {

    fun load() {
        model.page = 1
        val dao = model.historyDao.value as DocumentTransHistoryDao
        val loadedPage = dao.getHistoryByPage(model.page)
        model.historyList.value = loadedPage
        if (loadedPage.size < 10) {
            callback?.setHasMore(false)
        }
    }
}
