package com.raltevo.simple

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The signed-in user of the pay backend, as the pay engine last fetched it
 * (PaySdkCore.userInfoFlow). A null value or a blank token means logged out.
 */
object UserManager {
    val userInfo: MutableStateFlow<UserInfo2?>
        get() = PaySdkCore.userInfoFlow

    val userState: MutableStateFlow<UserInfo2?>
        get() = PaySdkCore.userInfoFlow
}
