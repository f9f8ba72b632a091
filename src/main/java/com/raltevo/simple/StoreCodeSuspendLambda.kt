/*
 * Logs in with a third-party code, then clears the shared login callback.
 */
package com.raltevo.simple

/**
 * 用 code 登录，完成后清除登录回调
 */
suspend fun storeCode(code: String) {
    PayLoginHelper.loginWithThirdParty(0, code, PayLoginHelper.loginCallback)
    PayLoginHelper.loginCallback = null
}
