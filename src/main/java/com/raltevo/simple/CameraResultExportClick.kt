/*
 * Click handler for the camera result screen that opens a new export dialog with empty arguments
 * and a callback built from the activity and the clicked view.
 */
package com.raltevo.simple

import android.os.Bundle
import android.view.View
import com.alvolor.android.menu.module.camera.result.CameraResultActivity
import com.alvolor.android.menu.module.camera.result.CameraResultExportCallback

class CameraResultExportClick(private val activity: CameraResultActivity) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val args = Bundle()
        val dialog = CameraExportDialog().apply {
            arguments = args
        }
        val fm = activity.supportFragmentManager
        val callback = CameraResultExportCallback(activity, view)
        // Skips the click once state is saved, since committing the show transaction then would
        // throw.
        if (!fm.isStateSaved) {
            val d = dialog.dialog
            if (d == null || !d.isShowing) {
                dialog.callback = callback
                dialog.show(fm, "CameraResultExportDialog")
            }
        }
    }
}
