package com.raltevo.simple

import android.content.Context
import androidx.fragment.app.Fragment
import com.alvolor.android.menu.module.camera.preview.CameraTranslationFragment

/**
 * The storage permission was denied: confirm opens this app's system settings, cancel only
 * closes the explanation.
 */
class StoragePermissionDialogListener(
    private val fragment: Fragment,
    private val cameraFragment: CameraTranslationFragment,
    private val context: Context
) : PermissionDialog.Listener {

    override fun onConfirm() {
        if (fragment is PermissionDecDialogFragment) {
            fragment.dismiss()
        }
        CameraPermissionDialogListener.openAppSettings(context)
    }

    override fun onCancel() {
        if (fragment is PermissionDecDialogFragment) {
            fragment.dismiss()
        }
    }
}
