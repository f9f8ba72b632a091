/*
 * Marks a push notice as read by posting a body built from a map of noticeId to its id to the
 * notice read path; send suspends until PayPush.ReadCallback resumes the continuation and returns
 * that value.
 */
package com.raltevo.simple

import com.tools.pay.PayApi
import com.tools.pay.PayPush
import com.tools.pay.entity.PushMessage
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Request

class NoticeReadRequest(val message: PushMessage) {

    suspend fun send(): Any? = suspendCancellableCoroutine { cont ->
        val noticeId = message.id
        val url = "${PayApi.getBaseUrl()}/api/notice/read"
        PayApi.getHttpClient().newCall(
            Request.Builder()
                .url(url)
                .post(mapOf("noticeId" to noticeId).toJsonRequestBody())
                .build()
        ).enqueue(PayPush.ReadCallback(cont))
    }
}
