package com.raltevo.simple

import kotlinx.coroutines.launch

class UserInfoLoader(private val callback: (UserInfo2?) -> Unit) {
    suspend fun load() {
        // The fetched info is handed to a new coroutine, so load returns before the callback runs.
        // There the server's user is stored (VIP state included) and handed to the callback on the
        // main dispatcher, null when the server knows no user.
        PaySdkCore.fetchUserInfo().let {
            it.toString()
            AppDispatchers.scope.launch(
                AppDispatchers.context + DispatcherProvider.dispatcher
            ) {
                UserInfoManager.toUserInfo(it)
                callback(it)
            }
        }
    }
}
