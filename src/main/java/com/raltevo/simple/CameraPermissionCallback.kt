/*
 * Reacts to a permission result on the camera translation screen. In both modes it first hides the
 * fragment's overlay view and then either goes ahead or explains the denial. A granted camera
 * result dismisses a PermissionDecDialogFragment host and sets up the camera. A granted storage
 * result dismisses the same dialog and then either fires the fragment's launcher for VIP users or
 * routes the user to a status or purchase page. A denial of the permission that matters opens a
 * PermissionDialog whose listener is built from both fragments and the context.
 */
package com.raltevo.simple

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.OrientationEventListener
import android.view.View
import androidx.fragment.app.Fragment
import com.realtime.translator.R
import com.alvolor.android.menu.module.camera.preview.CameraTranslationFragment
import com.alvolor.android.menu.module.multiple.MultipleProductActivity
import com.alvolor.android.menu.module.multiple.VipStatusActivity
import com.alvolor.android.menu.module.multiple.simple.SimplePage2Activity
import com.alvolor.android.menu.module.vip.VipSingleItemActivity

// Mode 0 handles the camera permission result, any other mode the storage one.
class CameraPermissionCallback(
    val cameraFragment: CameraTranslationFragment,
    val fragment: Fragment,
    val mode: Int
) : InsetsHolder {

    override fun onPermissionResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
        if (this.mode != 0) {
            // The overlay is hidden before the result is checked, so it is gone on both the
            // granted path and the denied path.
            val view: View? = this.cameraFragment.binding?.overlayView
            if (view != null) {
                view.visibility = View.GONE
            }
            if (allGranted) {
                val fragment = this.fragment
                // Only a PermissionDecDialogFragment host is dismissed; any other fragment is left
                // as it is.
                if (fragment is PermissionDecDialogFragment) {
                    fragment.dismiss()
                }
                // VIP users go straight to the launcher with an empty input; everyone else is sent
                // to a page chosen by the checks below.
                if (VipCountDownTimeManager.isVip()) {
                    this.cameraFragment.launcher.launch("")
                } else {
                    // Nothing opens when the fragment has no context, as happens while it is not
                    // attached.
                    val context: Context? = this.cameraFragment.context
                    if (context != null) {
                        // The checks run in order: the preference VIP flag opens the status page,
                        // then an active SKU opens the single-item page, then the debug flag opens
                        // the simple page, and otherwise the multiple-product page opens; each
                        // page gets camera_translator as its source.
                        if (VipPreferences.instance.isVip()) {
                            val intent = Intent(context, VipStatusActivity::class.java)
                            intent.putExtra("fromSource", "camera_translator")
                            context.startActivity(intent)
                        } else if (VipCountDownTimeManager.hasActiveSku()) {
                            val intent2 = Intent(context, VipSingleItemActivity::class.java)
                            intent2.putExtra("fromSource", "camera_translator")
                            context.startActivity(intent2)
                        } else if (DebugFlags.useSimplePage) {
                            SimplePage2Activity.start(context, "camera_translator")
                        } else {
                            val intent3 = Intent(context, MultipleProductActivity::class.java)
                            intent3.putExtra("fromSource", "camera_translator")
                            context.startActivity(intent3)
                        }
                    }
                }
            } else {
                // A dialog is shown for each denied entry that equals the storage write
                // permission; other denied permissions are ignored.
                for (permission in deniedList) {
                    if (TextUtils.equals("android.permission.WRITE_EXTERNAL_STORAGE", permission)) {
                        val context: Context? = this.cameraFragment.context
                        if (context != null) {
                            val dialog = PermissionDialog(context)
                            dialog.setListener(StoragePermissionDialogListener(this.fragment, this.cameraFragment, context))
                            dialog.show()
                            // The title and message are set after show() has been called on the
                            // dialog.
                            val contentTitle: String = AppContext.getString(R.string.ts_store_perm_title)
                            dialog.setContentTitle(contentTitle)
                            val content: String = AppContext.getString(R.string.ts_store_perm_info)
                            dialog.setContent(content)
                        }
                    }
                }
            }
        } else {
            val view: View? = this.cameraFragment.binding?.overlayView
            if (view != null) {
                view.visibility = View.GONE
            }
            if (allGranted) {
                val fragment2 = this.fragment
                if (fragment2 is PermissionDecDialogFragment) {
                    fragment2.dismiss()
                }
                // Camera setup runs in this order: init, start the preview, attach the listeners,
                // then enable orientation tracking if the fragment has an orientation listener.
                this.cameraFragment.initCamera()
                this.cameraFragment.startCameraPreview()
                this.cameraFragment.initCameraListeners()
                val orientationListener: OrientationEventListener? = this.cameraFragment.orientationListener
                if (orientationListener != null) {
                    orientationListener.enable()
                }
            } else {
                for (permission in deniedList) {
                    // Only a denied camera permission produces a dialog, using the camera-specific
                    // title and message.
                    if (TextUtils.equals("android.permission.CAMERA", permission)) {
                        val context: Context? = this.cameraFragment.context
                        if (context != null) {
                            val dialog = PermissionDialog(context)
                            dialog.setListener(CameraPermissionDialogListener(this.fragment, this.cameraFragment, context))
                            dialog.show()
                            val contentTitle: String = AppContext.getString(R.string.ts_camera_no_permission)
                            dialog.setContentTitle(contentTitle)
                            val content: String = AppContext.getString(R.string.ts_to_open_camera_permission)
                            dialog.setContent(content)
                        }
                    }
                }
            }
        }
    }
}
