package com.raltevo.simple

import com.huawei.hms.support.account.result.AuthAccount

/**
 * The result reaches the caller through the callback, not as a return value.
 */
suspend fun submitAuthCode(authAccount: AuthAccount, callback: LoginHelper) {
    // Extract the authorization code from the AuthAccount object
    val code = authAccount.authorizationCode

    // Submit the code to PayLoginHelper with login type 5
    PayLoginHelper.loginWithThirdParty(5, code, callback)
}
