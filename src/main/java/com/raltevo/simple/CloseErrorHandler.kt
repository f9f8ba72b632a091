/*
 * An error callback that shows the hello_close_failed toast for any Throwable passed to it.
 */
package com.raltevo.simple

import com.realtime.translator.R
import com.alvolor.android.menu.module.multiple.ManageAutoRenewalActivity

class CloseErrorHandler(
    val activity: ManageAutoRenewalActivity
) : (Throwable) -> Unit {
    override fun invoke(th: Throwable) {
        activity.getClassName()
        th.message
        ToastUtils.show(R.string.hello_close_failed)
    }
}
