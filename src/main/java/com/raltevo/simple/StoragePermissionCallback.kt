/*
 * Once the permission explanation dialog is shown, requests WRITE_EXTERNAL_STORAGE through a
 * PermissionChecker built on that dialog and passes the result to a DelegatingCallback.
 */
package com.raltevo.simple

import android.Manifest
import com.alvolor.android.menu.module.document.DocTransResultActivity

/**
 * 权限说明弹窗回调后申请存储权限
 */
class StoragePermissionCallback(
    private val activity: DocTransResultActivity
) : PermissionDecDialogFragment.OnDialogShownListener {
    override fun onDialogShown(dialog: PermissionDecDialogFragment) {
        PermissionChecker(dialog).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .request(DelegatingCallback(dialog, activity))
    }
}
