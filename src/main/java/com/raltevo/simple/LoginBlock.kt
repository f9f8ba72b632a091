package com.raltevo.simple

import com.alvolor.android.menu.bean.TranslatorVipWrapper
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The visitor login of a first start: asks the backend for a visitor user, keeps its token, then
 * hands over to [onSuccess]; any failure goes to [onFail].
 */
class LoginBlock(
    private val onSuccess: LoginSuccessAction,
    private val onFail: LoginFailAction,
    private val continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val token = try {
            // ReportApi is a Java interface: its suspend methods take the continuation last.
            val result = suspendCoroutineUninterceptedOrReturn<TranslatorVipWrapper<String>> {
                ServiceHolder.serviceLazy.value.createVisitorUser(it)
            }
            if (result.isSuccessful()) result.data else null
        } catch (e: Exception) {
            null
        }
        if (token.isNullOrEmpty()) {
            onFail()
        } else {
            VipPreferences.instance.putString("flutter.token", token)
            onSuccess()
        }
    }
}
