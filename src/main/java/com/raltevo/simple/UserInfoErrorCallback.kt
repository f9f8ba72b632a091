package com.raltevo.simple

import com.alvolor.android.menu.bean.UserInfo

/**
 * A failed user info request reaches the splash's handler as no user info.
 */
class UserInfoErrorCallback(private val onUserInfo: (UserInfo?) -> Unit) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        onUserInfo(null)
    }
}
