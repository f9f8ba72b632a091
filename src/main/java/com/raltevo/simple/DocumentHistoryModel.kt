package com.raltevo.simple

import com.alvolor.android.menu.database.AppDatabase
import com.alvolor.android.menu.database.bean.DocumentTransHistoryBean
import com.alvolor.android.menu.database.dao.DocumentTransHistoryDao
import androidx.lifecycle.ViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

/**
 * The document history list, ten rows a page (HistoryPageLoader loads page 1, loadOnePageData the
 * next one).
 */
class DocumentHistoryModel : ViewModel() {

    var page = 1

    val historyDao: Lazy<DocumentTransHistoryDao> =
        lazy { AppDatabase.getDatabase(AppContext.context).documentTransHistoryDao() }

    val historyList: MutableStateFlow<List<DocumentTransHistoryBean>?> = MutableStateFlow(null)

    suspend fun loadOnePageData(refreshLayout: RefreshLayout) {
        val next = page + 1
        val loaded = withContext(AppDispatchers.io) { historyDao.value.getHistoryByPage(next) }
        if (loaded.isNotEmpty()) {
            page = next
            historyList.value = historyList.value.orEmpty() + loaded
        }
        // Fewer than ten rows means the last page has been reached.
        refreshLayout.finishLoadMore(0, true, loaded.size < 10)
    }
}
