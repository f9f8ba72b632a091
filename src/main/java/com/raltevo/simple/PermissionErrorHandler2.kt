/*
 * Singleton error callback that ignores the throwable and shows the permission-error toast.
 */
package com.raltevo.simple

import com.realtime.translator.R
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

object PermissionErrorHandler2 : Lambda<Unit>(1), Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        ToastUtils.show(R.string.ts_permission_error)
    }
}
