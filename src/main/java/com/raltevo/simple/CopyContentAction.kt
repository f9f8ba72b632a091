package com.raltevo.simple

import android.view.View
import com.realtime.translator.R
import com.alvolor.android.menu.database.bean.TextTransCollectBean
import com.alvolor.android.menu.database.bean.TextTransHistoryBean

object CopyContentAction : Function1<View, Unit> {
    /**
     * A selectionKind of -1 reads the history item, and any other value reads the collected item.
     * Either bean may be null, so the content passed on may be null.
     */
    override fun invoke(view: View) {
        // Determine the selected translation content to copy
        val content = if (CurrentSelection.selectionKind == -1) {
            val historyBean: TextTransHistoryBean? = CurrentSelection.historyBean
            historyBean?.dstContent // For history items
        } else {
            val collectBean: TextTransCollectBean? = CurrentSelection.collectBean
            collectBean?.dstContent // For collected items
        }

        // Copy the content to the clipboard and show a success toast
        ClipboardUtil.copy(view.context, content)
        // The success toast shows whether or not any content was found.
        ToastUtils.show(R.string.ts_copy_success)
    }
}
