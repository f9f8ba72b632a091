package com.raltevo.simple

import kotlinx.coroutines.launch

class UserInfoLoader(private val callback: (UserInfo2) -> Unit) {
    suspend fun load() {
        // The fetched info is handed to a new coroutine, so load returns before the callback runs.
        PayHelper.instance.fetchUserInfo().let {
            it.toString()
            AppDispatchers.scope.launch(
                AppDispatchers.context + DispatcherProvider.default,
                block = FetchUserInfoSuspend(
                    it,
                    callback
                )
            )
        }
    }
}
