package com.raltevo.simple

import com.alvolor.android.menu.bean.UserInfo

/**
 * Hands the loaded user info (null when there is none) to the splash's handler.
 */
class UserInfoSuccessCallback(private val onUserInfo: (UserInfo?) -> Unit) : (UserInfo?) -> Unit {
    override fun invoke(userInfo: UserInfo?) {
        onUserInfo(userInfo)
    }
}
