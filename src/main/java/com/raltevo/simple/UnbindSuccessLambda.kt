/*
 * Works as a no-argument callback for SettingFragment. If PaySdkCore's current user info has an
 * openId, it sends an unbind request through ReportApi on a new main-scope coroutine, runs the
 * call on the IO dispatcher, and uses refreshUserInfo as the success action. Logout is launched in
 * every case and does not wait for the request.
 */
package com.raltevo.simple

import androidx.lifecycle.lifecycleScope
import com.alvolor.android.menu.module.setting.SettingFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Unbinds the third-party account if one is bound, then continues on the fragment's lifecycle scope
class UnbindSuccessLambda(private val fragment: SettingFragment) : () -> Unit {

    override fun invoke() {
        val userInfo = PaySdkCore.userInfoFlow.value
        val openId = userInfo?.openId

        // A null user info or a null openId skips the request entirely; logout still runs.
        if (openId != null) {
            val onUnbindSuccess: () -> Unit = { fragment.refreshUserInfo() }
            val reportApi = ServiceLocator.getInstance().getRetrofit().create(ReportApi::class.java)
            val scope = MainScope()
            val dispatcher = Dispatchers.IO
            val requestBuilder = RequestBuilder<Any?>()
            requestBuilder.block = { reportApi.unbindUmengAccount(openId) }
            requestBuilder.onSuccess = UnbindSuccessHandler(onUnbindSuccess)
            requestBuilder.onError = UnbindErrorHandler
            // The request block runs on IO and onSuccess runs on the main scope; exceptions are
            // routed to RequestExceptionHandler together with the builder.
            scope.launch(RequestExceptionHandler(ExceptionHandler.Key, requestBuilder)) {
                val result = withContext(dispatcher) { requestBuilder.block?.invoke() }
                requestBuilder.onSuccess?.invoke(result)
            }
        }
        fragment.lifecycleScope.launch {
            fragment.logout()
        }
    }
}
