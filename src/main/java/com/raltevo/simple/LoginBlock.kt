package com.raltevo.simple

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The visitor login of a first start: asks the backend for a visitor user, keeps its token where
 * every login keeps its user's token (AppSettings.token), then hands over to [onSuccess]; any
 * failure goes to [onFail].
 */
class LoginBlock(
    private val onSuccess: LoginSuccessAction,
    private val onFail: LoginFailAction,
    private val continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val token = try {
            val result = ServiceHolder.serviceLazy.value.createVisitorUser()
            if (result.isSuccessful()) result.data else null
        } catch (e: Exception) {
            null
        }
        if (token.isNullOrEmpty()) {
            onFail()
        } else {
            AppSettings.token = token
            onSuccess()
        }
    }
}
