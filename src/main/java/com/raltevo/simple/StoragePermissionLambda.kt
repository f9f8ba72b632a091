/*
 * Gets write storage permission for the document result screen: continues at once when it is
 * already granted, or else shows an explanation dialog whose shown-callback makes the request.
 */
package com.raltevo.simple

import android.Manifest
import com.realtime.translator.R
import com.alvolor.android.menu.module.document.DocTransResultActivity

/**
 * 已有存储权限时直接继续，否则先弹出权限说明弹窗
 */
suspend fun checkStoragePermission(activity: DocTransResultActivity) {
    if (PermissionChecker.hasPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
        activity.onStoragePermissionGranted()
    } else {
        PermissionDecDialogFragment.newInstance(R.string.ts_permission_storage_tag, R.string.ts_permission_storage_dec)
            .showWithListener(activity.supportFragmentManager, StoragePermissionCallback(activity))
    }
}
