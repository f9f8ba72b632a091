/*
 * Suspend block that refreshes VIP info through PayHelper, then saves the returned user through
 * UserInfoManager, passing along the callback given at construction.
 */
package com.raltevo.simple

import com.alvolor.android.menu.bean.UserInfo
import java.util.Objects
import kotlinx.coroutines.CoroutineScope

class UserFetchCoroutine(private val callback: (UserInfo) -> Unit) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val user = PayHelper.refreshVipInfo()
        Objects.toString(user)
        UserInfoManager.saveUser(user, callback)
    }
}
