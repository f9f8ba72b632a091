/*
 * Login listener for VipStatusActivity: failure shows a toast, while success loads user info in a
 * coroutine whose callback toasts and refreshes the activity.
 */
package com.raltevo.simple

import com.realtime.translator.R
import com.alvolor.android.menu.bean.UserInfo
import com.alvolor.android.menu.module.multiple.VipStatusActivity
import kotlinx.coroutines.launch

class VipStatusLoginCallback(private val activity: VipStatusActivity) : LoginHelper {
    /**
     * Nothing is done when login starts.
     */
    override fun onStart() {
    }

    override fun onLoginSuccess(data: UserInfo2) {
        val onUserInfo: (UserInfo?) -> Unit = {
            ToastUtils.showToast(R.string.ts_login_suc)
            activity.refreshUserInfo()
        }
        AppDispatchers.scope.launch(AppDispatchers.context + DispatcherProvider.default) {
            // The loader's result is not used; onUserInfo is always called with null.
            UserInfoLoader { onUserInfo(null) }.load()
        }
    }

    override fun onLoginFailed(code: Int, messageInfo: String, message: String) {
        ToastUtils.showToast(R.string.ts_login_fail)
    }
}
