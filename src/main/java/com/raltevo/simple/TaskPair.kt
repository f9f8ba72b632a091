package com.raltevo.simple

class TaskPair(pb: PermissionBundle, chainTask: PermissionRequest, mode: Int) {
    var pb: Any
    var chainTask: Any

    init {
        // Both branches store the same values, so mode changes nothing.
        if (mode != 1) {
            this.pb = pb
            this.chainTask = chainTask
        } else {
            this.pb = pb
            this.chainTask = chainTask
        }
    }
}
