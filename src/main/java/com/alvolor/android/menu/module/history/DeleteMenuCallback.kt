/*
 * Handles the popup actions for one history record at one list position, and the method names do
 * not match what they do. onCopy opens a confirmation dialog whose confirm listener is built from
 * the activity, position and record. onDelete copies the record's translated text (dstContent) to
 * the clipboard and shows a success toast.
 */
package com.alvolor.android.menu.module.history

import com.realtime.translator.R
import com.alvolor.android.menu.database.bean.TextTransHistoryBean
import com.raltevo.simple.AppContext
import com.raltevo.simple.ClickActionListener
import com.raltevo.simple.ClipboardUtil
import com.raltevo.simple.ConfirmDialogFragment
import com.raltevo.simple.ToastUtils
import com.raltevo.simple.VoiceTransPopup

class DeleteMenuCallback(
    private val bean: TextTransHistoryBean,
    private val activity: TextTranslationHistoryActivity,
    private val position: Int
) : VoiceTransPopup.PopupListener {
    override fun onCopy() {
        val fg = ConfirmDialogFragment().apply {
            setMessage(this@DeleteMenuCallback.activity.getString(R.string.ts_translator_history_delete))
            setOnConfirmListener(
                ClickActionListener(
                    this@DeleteMenuCallback.activity,
                    position, bean
                )
            )
        }
        // The dialog is shown on the same activity that its confirm listener receives.
        fg.showDialog(activity)

    }

    override fun onDelete() {
        ClipboardUtil.copy(AppContext.context, bean.dstContent)
        ToastUtils.show(R.string.ts_copy_success)
    }

}
