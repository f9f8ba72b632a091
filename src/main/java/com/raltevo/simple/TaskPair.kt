/*
 * Holds a permission builder and a chain task in untyped fields. mode selects a branch, but each
 * branch stores both arguments unchanged.
 */
package com.raltevo.simple

import com.permissionx.guolindev.request.ChainTask as PermissionRequest
import com.permissionx.guolindev.request.PermissionBuilder as PermissionBundle

class TaskPair(pb: PermissionBundle, chainTask: PermissionRequest, mode: Int) {
    var pb: Any
    var chainTask: Any

    init {
        if (mode != 1) {
            this.pb = pb
            this.chainTask = chainTask
        } else {
            this.pb = pb
            this.chainTask = chainTask
        }
    }
}
