/*
 * Permission-chain step for all-files storage access. requestTask registers itself and the builder
 * on the invisible fragment. It then either opens the system all-files settings page or asks the
 * fragment to handle the request, and skipTask hands control on through proceed().
 */
package com.raltevo.simple

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Environment

class ManageStoragePermissionTask(permissionBuilder: PermissionBuilder) :
    ChainTask(permissionBuilder) {
    override fun requestTask(permissions: List<String>) {
        val invisibleFragment = permissionBuilder.invisibleFragment
        invisibleFragment.permissionHelper = permissionBuilder
        invisibleFragment.task = this
        // The settings page is opened only on Android 11 or later, and only when access has not
        // yet been granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
            // Send the user to the system page for all-files access
            val intent = Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION")
            invisibleFragment.activityLauncherC.launch(intent)
        } else {
            invisibleFragment.requestAllFilesAccess()
        }
    }

    override fun skipTask() {
        if (permissionBuilder.specialPermissions.contains(Manifest.permission.MANAGE_EXTERNAL_STORAGE) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager().not()) proceed()
            else proceed()
        } else {
            proceed()
        }
    }
}
