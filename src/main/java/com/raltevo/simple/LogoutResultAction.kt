/*
 * Handles a logout outcome. Only true clears both preference stores, shows the success toast and
 * finishes the activity, while false or null shows the failure toast.
 */
package com.raltevo.simple

import com.realtime.translator.R
import com.alvolor.android.menu.module.setting.LogoutActivity

class LogoutResultAction(val act: LogoutActivity) : (Boolean?) -> Unit {
    override fun invoke(it: Boolean?) {
        if(true == it) {
            // commit writes synchronously, while apply below writes in the background.
            AppSettings.getPreferences().edit().clear().commit()
            VipPreferences.instance.getPreferences().edit().clear().apply()
            ToastUtils.show(R.string.ts_logout_account_suc)
            act.finish()
        } else {
            ToastUtils.show(R.string.hello_logout_account_failed)
        }
    }
}
