/*
 * Handles a failed file export by dismissing the result screen's loading dialog, if one is set,
 * and showing the export-failed toast.
 */
package com.raltevo.simple

import com.realtime.translator.R
import com.alvolor.android.menu.module.document.DocTransResultActivity

class ExportErrorHandler(
    val activity: DocTransResultActivity,
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // tag and message are read but not logged
        activity.getLogTag()
        it.message
        activity.loadingDialog?.dismiss()
        ToastUtils.show(R.string.ts_export_file_failed)
    }
}
