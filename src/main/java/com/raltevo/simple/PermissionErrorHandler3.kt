package com.raltevo.simple

import com.realtime.translator.R

object PermissionErrorHandler3 : Function1<Throwable, Unit> {
    /**
     * The throwable is ignored, and every failure shows the same toast.
     */
    override fun invoke(throwable: Throwable) {
        // Show a generic permission error toast message
        ToastUtils.show(R.string.ts_permission_error)
    }
}
