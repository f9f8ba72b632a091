/*
 * Shows a two-entry list dialog and reports the tapped entry to callback as TYPE_COPY or
 * TYPE_SHARE.
 */
package com.raltevo.simple

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.realtime.translator.R
import com.alvolor.android.menu.module.camera.result.CameraResultExportCallback

/**
 * The export choices of the camera result page; the pick goes to the callback.
 */
class CameraExportDialog : DialogFragment() {

    /**
     * Read at tap time, so it may be set any time before a tap; left null, a tap only closes the
     * list.
     */
    var callback: CameraResultExportCallback? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Order matters: which is 0 for the first string, so the copy entry must stay first to map
        // to TYPE_COPY.
        val items = arrayOf(
            getString(R.string.ts_camera_export_copy),
            getString(R.string.ts_camera_export_share)
        )
        return AlertDialog.Builder(requireContext())
            .setItems(items) { _, which ->
                callback?.onExport(if (which == 0) TYPE_COPY else TYPE_SHARE)
            }
            .create()
    }

    companion object {
        const val TYPE_COPY = 0
        const val TYPE_SHARE = 1
    }
}
