package com.raltevo.simple

import androidx.fragment.app.Fragment
import com.alvolor.android.menu.module.document.DocTransResultActivity

/**
 * The storage permission asked for a document export was denied: confirm opens this app's system
 * settings, cancel only closes the explanation.
 */
class StoragePermissionListener(
    private val fragment: Fragment,
    private val activity: DocTransResultActivity
) : PermissionDialog.Listener {

    override fun onConfirm() {
        if (fragment is PermissionDecDialogFragment) {
            fragment.dismiss()
        }
        CameraPermissionDialogListener.openAppSettings(activity)
    }

    override fun onCancel() {
        if (fragment is PermissionDecDialogFragment) {
            fragment.dismiss()
        }
    }
}
