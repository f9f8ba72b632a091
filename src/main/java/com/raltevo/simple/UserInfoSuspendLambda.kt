package com.raltevo.simple

import com.alvolor.android.menu.bean.UserInfo

class UserInfoSuspendLambda(
    val callback: ((UserInfo) -> Unit)?,
    val userInfo: UserInfo
) : suspend (TaskScope) -> Unit {

    /**
     * A null callback makes this a no-op.
     */
    override suspend fun invoke(scope: TaskScope) {
        if (callback != null) {
            callback(userInfo)
        }
    }
}
