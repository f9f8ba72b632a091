package com.raltevo.simple

class HistoryListLoader(private val viewModel: HistoryViewModel) {

    suspend fun load() {
        // A null result shows only the network-error layout. An empty list shows the empty layout.
        val mChatSessions = PayHelper.fetchSubscribeRecords()
        if (mChatSessions != null) {
            HistoryViewModel.Companion.setViewVisible(
                viewModel = viewModel, isShowNetErrorLayout = false,
                isShowEmptyLayout = mChatSessions.isEmpty(),
                isShowNotEmptyLayout = !mChatSessions.isEmpty()
            )
            // Adapter rows are replaced only for a non-empty result. An empty result leaves them
            // unchanged.
            if (mChatSessions.isNotEmpty()) {
                viewModel.adapterLazy.value?.apply {
                    dataList.clear()
                    dataList.addAll(mChatSessions)
                    this.notifyDataSetChanged()
                }
            }
        } else {
            HistoryViewModel.Companion.setViewVisible(
                viewModel = viewModel,
                isShowNetErrorLayout = true,
                isShowEmptyLayout = false,
                isShowNotEmptyLayout = false
            )
        }
    }
}
