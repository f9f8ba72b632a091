/*
 * Has the shape of a launch block: it passes the captured userInfo to callback only when a
 * callback is set, and it ignores the scope.
 */
package com.raltevo.simple

import com.alvolor.android.menu.bean.UserInfo
import kotlinx.coroutines.CoroutineScope

class UserInfoSuspendLambda(
    val callback: ((UserInfo) -> Unit)?,
    val userInfo: UserInfo
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (callback != null) {
            callback(userInfo)
        }
    }
}
