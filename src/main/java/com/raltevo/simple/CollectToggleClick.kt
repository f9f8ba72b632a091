/*
 * Toggles whether the current selection is collected when its view is clicked, treating the view's
 * selected state as the current collected flag.
 */
package com.raltevo.simple

import android.view.View
import com.realtime.translator.R
import com.alvolor.android.menu.database.bean.TextTransCollectBean
import com.alvolor.android.menu.module.collect.result.CollectAndHistoryResultActivity

class CollectToggleClick(
    private val activity: CollectAndHistoryResultActivity
) : (View) -> Unit {
    override fun invoke(v: View) {
        // A selectionKind of -1 means a history entry, which is wrapped in a new collect bean.
        // Otherwise the stored collect bean is used, and if it is null the click ends here.
        val bean: TextTransCollectBean? = if (CurrentSelection.selectionKind == -1) {
            TextTransCollectBean(CurrentSelection.historyBean)
        } else {
            CurrentSelection.collectBean
        }
        if (bean == null) return

        if (v.isSelected) {
            if (CurrentSelection.selectionKind == -1) {
                // History entries are deleted by history id, not by the wrapper bean. A null
                // history id deletes nothing, but the view still flips.
                bean.historyId?.let { historyId ->
                    activity.getCollectDao().deleteByHistoryId(historyId.toLong())
                }
            } else {
                activity.getCollectDao().delete(bean)
            }
        } else {
            // Only a positive insert result shows the success toast.
            val result = activity.getCollectDao().insert(bean)
            if (result > 0L) {
                ToastUtils.show(R.string.ts_trans_collect_success)
            }
        }
        v.isSelected = !v.isSelected
    }
}
