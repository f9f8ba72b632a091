package com.raltevo.simple

import com.alvolor.android.menu.bean.UserInfo

class UserInfoLoadLambda(private val callback: (UserInfo) -> Unit) : Function1<ApiPayloadB, Unit> {

    /**
     * Conversion runs on the calling thread; only the callback is handed to the coroutine.
     */
    override fun invoke(response: ApiPayloadB) {
        val userInfo = UserInfoManager.toUserInfo(response)
        // 启动协程，把 userInfo 交给 callback
        y8.a(Dispatchers.scope, Dispatchers.context + x90.a, 0, UserInfoCallbackLambda(null, callback, userInfo), 2, null)
    }
}
