package com.raltevo.simple

import com.realtime.translator.R
import com.alvolor.android.menu.bean.UserInfo
import com.alvolor.android.menu.module.multiple.VipStatusActivity

class VipStatusLoginCallback(private val activity: VipStatusActivity) : LoginHelper {
    override fun onStart() {
    }

    override fun onSuccess(user: LoginAccount) {
        // The fetched UserInfo, including null, is ignored. The callback always shows the success
        // toast and then refreshes.
        val onUserInfo: (UserInfo?) -> Unit = {
            ToastUtils.showToast(R.string.ts_login_suc)
            activity.refreshUserInfo()
        }
        launch(
            AppDispatchers.scope,
            AppDispatchers.context + DispatcherProvider.defaultDispatcher,
            block = FetchUserInfoSuspend(null, user, onUserInfo)
        )
    }

    /**
     * Every error code and message gives the same failure toast.
     */
    override fun onError(code: Int, messageInfo: String, message: String) {
        ToastUtils.showToast(R.string.ts_login_fail)
    }
}
