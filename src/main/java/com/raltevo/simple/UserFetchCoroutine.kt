package com.raltevo.simple

import java.util.Objects
import kotlinx.coroutines.CoroutineScope

class UserFetchCoroutine(private val callback: (UserInfo2) -> Unit) : suspend (CoroutineScope) -> Unit {

    /**
     * Fetches fresh VIP info and passes it with the callback to UserInfoManager.saveUser.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val user = PayHelper.refreshVipInfo()
        Objects.toString(user)
        UserInfoManager.saveUser(user, callback)
    }
}
