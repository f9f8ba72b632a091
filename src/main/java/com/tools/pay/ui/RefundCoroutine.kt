/*
 * Asks the server to refund one subscription record and shows the result as a toast. The POST body
 * carries the record's payOrderId and channel, plus fixed values for the reason, refund options
 * and unsign flag. The OkHttp call is enqueued, and ContinuationCallback resumes the suspended
 * coroutine with its parsed result, which is then cast to LoginResponse.
 */
package com.tools.pay.ui

import com.tools.pay.PayApi
import com.tools.pay.R
import com.raltevo.simple.ContinuationCallback
import com.raltevo.simple.SubscribeRecord
import com.raltevo.simple.LoginResponse
import com.raltevo.simple.ToastUtils
import com.raltevo.simple.toJsonRequestBody
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Request

internal suspend fun SubscribeRecord.refundCoroutine(context: SubRecordActivity) {
    val loginResponse = suspendCancellableCoroutine<Any?> { continuation ->
        val json = mapOf(
            "payOrderId" to payOrderId, "channel" to channel, "reason" to "用户主动退款",
            "refundOptions" to 2, "unsign" to true, "thirdAppId" to "",
            "complainEventId" to "", "feedbackCode" to "", "feedbackContent" to "", "source" to ""
        )
        val request = Request.Builder()
            .url("${PayApi.getBaseUrl()}/api/v1/refund/refundAndFeedback")
            .post(
                json.toJsonRequestBody()
            ).build()
        // The call is enqueued rather than executed, so no thread is blocked while the coroutine
        // waits for ContinuationCallback to resume it.
        PayApi.getHttpClient().newCall(request).enqueue(ContinuationCallback(continuation, 1))
    } as LoginResponse<*>?
    if (loginResponse?.message?.isSuccess() == true) {
        ToastUtils.show(R.string.pay_sdk_refund_success)
    } else {
        ToastUtils.show(
            "${context.getString(R.string.pay_sdk_refund_fail)}${loginResponse?.message?.info ?: ""}"
        )
    }
}
