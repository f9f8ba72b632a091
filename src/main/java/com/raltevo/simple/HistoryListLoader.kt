package com.raltevo.simple

class HistoryListLoader(private val viewModel: OpenRecordFragment) {

    suspend fun load(): List<SubscribeRecord>? {
        // A null result shows only the network-error layout. An empty list shows the empty layout.
        val mChatSessions = PayHelper.fetchSubscribeRecords()
        if (mChatSessions != null) {
            OpenRecordFragment.setViewVisible(
                fragment = viewModel, showLoading = false,
                showEmpty = mChatSessions.isEmpty(),
                showList = !mChatSessions.isEmpty()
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
            OpenRecordFragment.setViewVisible(
                fragment = viewModel,
                showLoading = false,
                showEmpty = false,
                showList = false
            )
        }
        return mChatSessions
    }
}
