package com.raltevo.simple

import android.content.Context
import androidx.fragment.app.Fragment
import com.permissionx.guolindev.PermissionX

/**
 * Runtime permission request for a fragment, carried out by PermissionX; the result goes to an
 * [InsetsHolder].
 */
class PermissionChecker(private val fragment: Fragment) {

    private val permissions = ArrayList<String>()

    fun permission(vararg permission: String): PermissionChecker {
        permissions.addAll(permission)
        return this
    }

    fun request(callback: InsetsHolder) {
        PermissionX.init(fragment).permissions(permissions).request { allGranted, grantedList, deniedList ->
            callback.onPermissionResult(allGranted, grantedList, deniedList)
        }
    }

    companion object {
        /**
         * A null context (a detached fragment) holds no permission.
         */
        @JvmStatic
        fun hasPermission(context: Context?, permission: String): Boolean =
            context != null && PermissionX.isGranted(context, permission)
    }
}
