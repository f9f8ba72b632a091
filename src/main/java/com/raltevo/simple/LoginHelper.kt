package com.raltevo.simple

import kotlinx.coroutines.CoroutineScope

/**
 * Callback of a login: it starts, then succeeds with the server's user or fails with a code and
 * messages. [scope] runs the splash's visitor login.
 */
interface LoginHelper {
    fun onStart()

    fun onLoginSuccess(data: UserInfo2)

    fun onLoginFailed(code: Int, messageInfo: String, message: String)

    companion object {
        val scope: CoroutineScope get() = AppScope.scope
    }
}
