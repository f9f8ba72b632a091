package com.raltevo.simple

import com.scwang.smart.refresh.layout.api.RefreshLayout

/** Reloads the favourites from page 1; a short page turns load-more off. */
suspend fun LoadCollectCoroutine(viewModel: HistoryViewModel, refreshLayout: RefreshLayout?) {
    viewModel.page = 1
    val list = viewModel.collectDao.value.getCollectByPage(viewModel.page)
    viewModel.collectFlow.value = list
    refreshLayout?.setEnableLoadMore(list.size >= 10)
}
