/*
 * Carries out the export dialog's choice for the camera result page: TYPE_COPY copies the
 * translation and shows a toast, and any other type opens a share chooser with it as plain text.
 */
package com.alvolor.android.menu.module.camera.result

import android.content.Intent
import android.view.View
import com.realtime.translator.R
import com.raltevo.simple.CameraExportDialog
import com.raltevo.simple.ClipboardUtil
import com.raltevo.simple.ToastUtils

/**
 * What the export dialog of the camera result page does: copy the translation, or share it.
 */
class CameraResultExportCallback(private val activity: CameraResultActivity, private val view: View) {

    fun onExport(type: Int) {
        val text = activity.resultText
        if (type == CameraExportDialog.TYPE_COPY) {
            ClipboardUtil.copyText(activity, text)
            ToastUtils.show(R.string.ts_copy_success_camdoc)
        } else {
            // Every type other than TYPE_COPY shares; the chooser title is read through the view's
            // context.
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, text)
            activity.startActivity(Intent.createChooser(intent, view.context.getString(R.string.ts_camera_export_share)))
        }
    }
}
