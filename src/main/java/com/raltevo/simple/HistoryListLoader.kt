/*
 * Fetches subscription records, sets the fragment's loading, empty and list views from the result,
 * and fills the adapter only when records exist.
 */
package com.raltevo.simple

class HistoryListLoader(private val fragment: OpenRecordFragment) {

    suspend fun load(): List<SubscribeRecord>? {
        val records = PayHelper.fetchSubscribeRecords()
        if (records != null) {
            OpenRecordFragment.setViewVisible(
                fragment = fragment, showLoading = false,
                showEmpty = records.isEmpty(),
                showList = !records.isEmpty()
            )
            if (records.isNotEmpty()) {
                fragment.adapterLazy.value?.apply {
                    dataList.clear()
                    dataList.addAll(records)
                    this.notifyDataSetChanged()
                }
            }
        } else {
            // A null result hides the loading, empty and list views. An empty list differs: it
            // shows the empty view.
            OpenRecordFragment.setViewVisible(
                fragment = fragment,
                showLoading = false,
                showEmpty = false,
                showList = false
            )
        }
        return records
    }
}
