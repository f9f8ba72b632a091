/*
 * Performs a third-party login against the pay API and reports the outcome to a LoginHelper
 * callback. It suspends on an enqueued OkHttp call until the response arrives. On success it
 * stores the token in AppSettings, then fetches user info, which must also succeed for the login
 * to count. Otherwise it maps the response code and reason to a localized message.
 */
package com.raltevo.simple

import android.net.Uri
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tools.pay.PayApi
import com.tools.pay.R
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Request

object PayLoginHelper {

    @JvmField
    var wxApi: IWXAPI? = null

    @JvmField
    var loginCallback: LoginHelper? = null

    suspend fun loginWithThirdParty(
        platform: Int,
        code: String,
        callback: LoginHelper?
    ) {
        // The code is URL-encoded because it goes straight into the query string.
        val encodedCode = Uri.encode(code)
        val url = PayApi.getBaseUrl() + "/api/v1/user/login?type=$platform&thirdPlatformCode=$encodedCode"
        val emptyBody = emptyMap<String, Any>()

        val response: LoginResponse<UserInfo2>? = suspendCancellableCoroutine { cont ->
            val requestBuilder = Request.Builder().url(url)
            requestBuilder.post(emptyBody.toJsonRequestBody())
            val call = PayApi.getHttpClient().newCall(requestBuilder.build())
            // The request runs asynchronously, and the coroutine resumes when ContinuationCallback
            // resumes cont.
            call.enqueue(ContinuationCallback(cont as CancellableContinuation<Any?>, 1))
        }

        if (response?.message?.isSuccess() == true) {
            AppSettings.token = response.data?.token
            // The token is set before user info is fetched. A null result is reported as a failure
            // with code -1 and an empty reason.
            val userInfo = PaySdkCore.fetchUserInfo()
            if (userInfo != null) {
                callback?.onLoginSuccess(userInfo)
            } else {
                callback?.onLoginFailed(-1, "", PayHelper.context.getString(R.string.pay_sdk_login_fail))
            }
        } else {
            // Code 300 with reason H3016 or H3017 selects a specific message, and any other
            // failure gets the generic text. A null response reports code -1 and an empty reason.
            val isConflict = response?.message?.code == 300
            var errorMessage: String
            if (isConflict) {
                errorMessage = when (response?.message?.reason) {
                    "H3016" -> PayHelper.context.getString(R.string.pay_sdk_login_conflict)
                    "H3017" -> PayHelper.context.getString(R.string.pay_sdk_login_both_vip)
                    else -> PayHelper.context.getString(R.string.pay_sdk_login_fail)
                }
            } else {
                errorMessage = PayHelper.context.getString(R.string.pay_sdk_login_fail)
            }
            callback?.onLoginFailed(
                response?.message?.code ?: -1,
                response?.message?.reason ?: "",
                errorMessage
            )
        }
    }
}
