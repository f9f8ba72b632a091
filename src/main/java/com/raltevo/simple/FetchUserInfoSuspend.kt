/*
 * Converts this UserInfo2 through UserInfoManager and passes the non-null result to onDone, if
 * given.
 */
package com.raltevo.simple

import com.alvolor.android.menu.bean.UserInfo

suspend fun UserInfo2.fetchUserInfo(onDone: ((UserInfo) -> Unit)?) {
    val result: UserInfo = UserInfoManager.toUserInfo(this)!!
    result.toString()
    onDone?.invoke(result)
}
