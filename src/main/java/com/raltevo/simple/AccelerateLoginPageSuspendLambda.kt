package com.raltevo.simple

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper

/**
 * Holds no state, so each invocation repeats the same preload call.
 */
class AccelerateLoginPageSuspendLambda : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        // The !! throws if OneKeyLoginConfig.authHelper has not been set yet.
        val authHelper: PhoneNumberAuthHelper = OneKeyLoginConfig.authHelper!!
        // Preloads the one-key login page with a timeout of 5000, reporting to
        // PhoneLoginHelper(2).
        authHelper.accelerateLoginPage(5000, PhoneLoginHelper(2))
    }
}
