package com.raltevo.simple

import android.view.View
import com.realtime.translator.R
import com.alvolor.android.menu.database.bean.TextTransCollectBean
import com.alvolor.android.menu.module.collect.result.CollectAndHistoryResultActivity

class CollectToggleClick(
    private val activity: CollectAndHistoryResultActivity
) : (View) -> Unit {
    override fun invoke(v: View) {
        val bean: TextTransCollectBean? = if (CurrentSelection.selectedId == -1) {
            TextTransCollectBean(CurrentSelection.selectedText)
        } else {
            CurrentSelection.selectedBean
        }
        if (bean == null) return

        if (v.isSelected) {
            if (CurrentSelection.selectedId == -1) {
                bean.historyId?.let { historyId ->
                    CollectAndHistoryResultActivity.getCollectDao(activity).deleteByHistoryId(historyId.toLong())
                }
            } else {
                CollectAndHistoryResultActivity.getCollectDao(activity).delete(bean)
            }
        } else {
            val result = CollectAndHistoryResultActivity.getCollectDao(activity).insert(bean)
            if (result > 0L) {
                ToastUtil.show(R.string.ts_trans_collect_success)
            }
        }
        v.isSelected = !v.isSelected
    }
}
