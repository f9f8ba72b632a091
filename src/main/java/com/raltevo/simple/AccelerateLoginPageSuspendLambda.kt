package com.raltevo.simple

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import kotlinx.coroutines.CoroutineScope

/**
 * Holds no state, so each invocation repeats the same preload call.
 */
class AccelerateLoginPageSuspendLambda : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The !! throws if OneKeyLoginConfig.authHelper has not been set yet.
        val authHelper: PhoneNumberAuthHelper = OneKeyLoginConfig.authHelper!!
        // Preloads the one-key login page with a timeout of 5000, reporting to
        // PhoneLoginHelper2(2).
        authHelper.accelerateLoginPage(5000, PhoneLoginHelper2(2))
    }
}
