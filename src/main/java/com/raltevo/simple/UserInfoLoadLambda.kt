/*
 * Converts a loaded UserInfo2 into UserInfo and hands it to the callback in a coroutine on the
 * app's main dispatcher, and a null conversion throws before anything is launched.
 */
package com.raltevo.simple

import com.alvolor.android.menu.bean.UserInfo
import kotlinx.coroutines.launch

class UserInfoLoadLambda(private val callback: (UserInfo) -> Unit) : Function1<UserInfo2, Unit> {

    override fun invoke(response: UserInfo2) {
        val userInfo = UserInfoManager.toUserInfo(response)!!
        // 启动协程，把 userInfo 交给 callback
        AppDispatchers.scope.launch(AppDispatchers.context + AppDispatchers.main, block = UserInfoSuspendLambda(callback, userInfo))
    }
}
