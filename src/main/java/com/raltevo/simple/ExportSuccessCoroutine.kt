/*
 * Finishes a document export on a coroutine: it fills the activity's progress dialog, closes it,
 * then logs and toasts the success text.
 */
package com.raltevo.simple

import androidx.fragment.app.DialogFragment
import com.alvolor.android.menu.module.document.DocTransResultActivity
import com.realtime.translator.R
import kotlinx.coroutines.delay

/** 文件导出逻辑模块 */
class ExportSuccessCoroutine constructor(private val activity: DocTransResultActivity) {

    /** 协程启动 */
    suspend fun run() {
        activity.progressDialog?.updateProgress(100)
        // Pauses so the full bar is visible before the dialog closes.
        delay(timeMillis = 100)
        (activity.progressDialog as DialogFragment?)?.dismiss()
        val successHint = activity.resources.getString(R.string.ts_export_file_success,"TranslatorSimple")
        DebugLog.logDebug(activity.getLogTag(), successHint)
        ToastUtils.show(successHint)
    }
}
