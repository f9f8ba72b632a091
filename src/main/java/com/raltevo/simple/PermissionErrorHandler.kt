/*
 * Shows the ts_permission_error toast for any Throwable passed in.
 */
package com.raltevo.simple

import com.realtime.translator.R

object PermissionErrorHandler : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        ToastUtils.show(R.string.ts_permission_error)
    }
}
