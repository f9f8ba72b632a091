/*
 * Reacts to a Throwable from a LogoutActivity logout attempt by showing the logout-failed string
 * resource as a toast.
 */
package com.raltevo.simple

import com.realtime.translator.R
import com.alvolor.android.menu.module.setting.LogoutActivity

class LogoutErrorHandler(private val activity: LogoutActivity) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        ToastUtils.show(R.string.hello_logout_account_failed)
        LogoutActivity.DEFAULT_VALUE
        activity.getClassName()
        error.message
    }
}
