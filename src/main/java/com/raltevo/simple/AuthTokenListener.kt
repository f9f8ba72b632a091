package com.raltevo.simple

import com.mobile.auth.gatewayauth.model.TokenRet
import kotlinx.coroutines.launch

/**
 * The carrier SDK's answer to PhoneLoginHelper.init's environment check (kind 1): when one-key
 * login is available ("600024") the login page is preloaded; otherwise the failure is only
 * logged, and the login falls back to SMS when it is started.
 */
class AuthTokenListener(private val kind: Int) : com.mobile.auth.gatewayauth.TokenResultListener {

    override fun onTokenSuccess(ret: String) {
        val tokenRet = TokenRet.fromJson(ret)
        LogUtil.debug("PhoneLoginHelper", "checkEnvAvailable($kind)：$ret")
        if ("600024" == tokenRet?.code) {
            AppScope.scope.launch { AccelerateLoginPageSuspendLambda().invoke(this) }
        }
    }

    override fun onTokenFailed(ret: String) {
        LogUtil.error("PhoneLoginHelper", "checkEnvAvailable($kind) failed：$ret")
    }
}
