package com.raltevo.simple

/**
 * Result of one permission request made through [PermissionChecker]: every asked permission is in
 * exactly one of the two lists.
 */
interface InsetsHolder {
    fun onPermissionResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>)
}
