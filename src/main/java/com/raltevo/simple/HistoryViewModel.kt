package com.raltevo.simple

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alvolor.android.menu.database.AppDatabase
import com.alvolor.android.menu.database.bean.TextTransCollectBean
import com.alvolor.android.menu.database.bean.TextTransHistoryBean
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Pages of the text history (history screen) or of the favourites (favourites screen), ten rows a
 * page, newest first. page is the last page loaded; null in a flow means nothing loaded yet.
 */
class HistoryViewModel : ViewModel() {

    var page = 1

    val historyDao = lazy { AppDatabase.getDatabase(AppContext.context).textTransHistoryDao() }

    val collectDao = lazy { AppDatabase.getDatabase(AppContext.context).textTransCollectDao() }

    val historyFlow = MutableStateFlow<List<TextTransHistoryBean>?>(null)

    val collectFlow = MutableStateFlow<List<TextTransCollectBean>?>(null)

    /** Reloads the history from page 1. */
    fun loadHistoryPageAction(refreshLayout: RefreshLayout?) {
        viewModelScope.launch(block = LoadHistoryPageAction(this, refreshLayout))
    }

    /** Appends the next page of favourites. */
    suspend fun loadOnePageData(refreshLayout: RefreshLayout) {
        page++
        val pageList = collectDao.value.getCollectByPage(page)
        collectFlow.value = (collectFlow.value ?: emptyList()) + pageList
        refreshLayout.finishLoadMore()
        // Fewer than 10 rows means this was the last page.
        if (pageList.size < 10) {
            refreshLayout.setEnableLoadMore(false)
        }
    }
}
