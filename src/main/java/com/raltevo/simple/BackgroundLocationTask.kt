/*
 * Runs the background-location step of a permission chain: checkPermissions decides whether to
 * skip it or to request it, and requestPermissions starts the request. On devices below Android Q,
 * the permission moves from the special list to the granted list. The chain also moves on with
 * next() when the permission is already held, or when no foreground location permission has been
 * granted yet. Before launching, the builder and this task are stored on the builder's invisible
 * fragment.
 */
package com.raltevo.simple

import android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.os.Build

// 二级权限申请，在一级权限被授权后才能申请
class BackgroundLocationTask(permissionBuilder: PermissionBuilder) : ChainTask(permissionBuilder) {
    /**
     * The permissions argument is ignored; only ACCESS_BACKGROUND_LOCATION is ever launched.
     */
    override fun requestPermissions(permissions: List<String>) {
        with(permissionBuilder) {
            invisibleFragment.let {
                it.permissionHelper = permissionBuilder
                it.task = this@BackgroundLocationTask
                it.permissionLauncher.launch(ACCESS_BACKGROUND_LOCATION)
            }
        }
    }

    override fun checkPermissions() {
        // 只有Android Q以上版本才需要申请后台定位权限
        with(permissionBuilder) {
            if (specialPermissions.contains(ACCESS_BACKGROUND_LOCATION)) {
                // 如果设备是Android Q以下版本直接将后台定位权限加入已授权列表
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    specialPermissions.remove(ACCESS_BACKGROUND_LOCATION)
                    grantedPermissions.add(ACCESS_BACKGROUND_LOCATION)
                    next()
                    return
                }
                // 判断后台定位权限是否被授权过
                if (PermissionChecker.isGranted(activity, ACCESS_BACKGROUND_LOCATION)) {
                    next()
                    return
                }
                // 判断前台定位权限是否已被授权，没有授权则先认授权前台定位权限，否则开始授权后台定位权限
                if (PermissionChecker.isGranted(
                        activity,
                        ACCESS_FINE_LOCATION
                    ) || PermissionChecker.isGranted(activity, ACCESS_COARSE_LOCATION)
                ) {
                    // An empty list is enough here because requestPermissions never reads its
                    // argument.
                    requestPermissions(emptyList())
                    return
                }
            }
            // Reached when background location was not requested at all, or when neither fine nor
            // coarse location is granted, so this step is skipped rather than asked.
            next()
        }
    }


}
