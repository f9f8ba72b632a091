/*
 * Sends the signed-in account's authorization code to PayLoginHelper's third-party login with the
 * pending sign-in callback, then clears that callback.
 */
package com.raltevo.simple

import com.huawei.hms.support.account.result.AuthAccount

class AuthResultJob(private val account: AuthAccount) {
    suspend fun execute() {
        PayLoginHelper.loginWithThirdParty(
            5,
            account.authorizationCode,
            SkuRepository.authCallback,
        )
        SkuRepository.authCallback = null
    }
}
