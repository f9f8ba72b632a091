package com.raltevo.simple

import android.Manifest
import androidx.activity.result.ActivityResultCallback

/** 后台定位权限申请结果及页面返回结果回调 */
internal class PermissionResultCallback2(private val owner: PermissionFragment, private val mode: Int) :
    ActivityResultCallback<Any?> {

    /**
     * Mode 0 expects a Boolean from a permission request; any other result type throws here. Every
     * other mode is the all-files access page's result, which the owner checks.
     */
    override fun onActivityResult(result: Any?) {
        when (mode) {
            0 -> {
                val granted = result as Boolean
                // Results arriving while the owner is not ready are dropped and the task does not
                // proceed.
                if (owner.isReady()) {
                    if (granted) {
                        owner.permissionHelper.grantedPermissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                        owner.permissionHelper.permanentlyDeniedPermissions.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                        owner.permissionHelper.rationalePermissions.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                        owner.task.proceed()
                    } else {
                        // Filed as PermissionCallbackA files a denied permission: with a rationale
                        // in permanentlyDeniedPermissions, without one in rationalePermissions.
                        if (owner.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                            owner.permissionHelper.permanentlyDeniedPermissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                        } else {
                            owner.permissionHelper.rationalePermissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                        }
                        owner.task.proceed()
                    }
                }
            }
            else -> {
                owner.requestAllFilesAccess()
            }
        }
    }
}
