package com.raltevo.simple

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.Fragment
import com.alvolor.android.menu.module.camera.preview.CameraTranslationFragment

/**
 * The camera permission was denied: confirm opens this app's system settings, cancel leaves the
 * preview covered (the album still works).
 */
class CameraPermissionDialogListener(
    private val fragment: Fragment,
    private val cameraFragment: CameraTranslationFragment,
    private val context: Context
) : PermissionDialog.Listener {

    override fun onConfirm() {
        if (fragment is PermissionDecDialogFragment) {
            fragment.dismiss()
        }
        openAppSettings(context)
    }

    override fun onCancel() {
        if (fragment is PermissionDecDialogFragment) {
            fragment.dismiss()
        }
        cameraFragment.binding?.overlayView?.visibility = android.view.View.VISIBLE
    }

    companion object {
        /** The system page of this app, where a permission denied for good can be granted. */
        @JvmStatic
        fun openAppSettings(context: Context) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.fromParts("package", context.packageName, null)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
