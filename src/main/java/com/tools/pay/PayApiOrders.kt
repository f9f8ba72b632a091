/*
 * Extensions on PayApi. isLoggedIn checks for a stored user token. fetchOrder is a suspending GET
 * of a channel's subscription order. It goes through PayApi's shared client, so the token and
 * redirect interceptors apply, and it resumes with the envelope's data or null.
 */
package com.tools.pay

import com.google.gson.reflect.TypeToken
import com.raltevo.simple.GsonProvider
import com.raltevo.simple.LoginResponse
import com.raltevo.simple.PayHelper
import com.raltevo.simple.SubscriptionInfo
import com.raltevo.simple.TokenUtil
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume

/** Logged in to the pay backend: a user token is stored. */
fun PayApi.isLoggedIn(): Boolean = !TokenUtil.token(PayHelper.context).isNullOrBlank()

/**
 * The subscription order of a pay channel (all channels when null), from
 * /api/v1/sku/payment/order; null when there is none or the call fails.
 */
suspend fun PayApi.fetchOrder(payChannel: Int?): SubscriptionInfo? = suspendCancellableCoroutine { cont ->
    val query = if (payChannel != null) "?payChannel=$payChannel" else ""
    // With payChannel 3 the URL ends in "/api/v1/sku/payment/order?payChannel=3". A null channel
    // sends no query at all, and the comment above says that asks for every channel.
    val request = Request.Builder().url("${getBaseUrl()}/api/v1/sku/payment/order$query").get().build()
    // Exactly one of the two callbacks resumes the coroutine, on an OkHttp thread.
    getHttpClient().newCall(request).enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            if (cont.isActive) cont.resume(null)
        }

        override fun onResponse(call: Call, response: Response) {
            val info = try {
                // A failed status becomes an empty body, which Gson reads as null, so the result
                // ends as null without reaching the envelope check.
                val body = if (response.isSuccessful) response.body?.string() ?: "" else ""
                val parsed = GsonProvider.gson.fromJson<LoginResponse<SubscriptionInfo>>(
                    body, object : TypeToken<LoginResponse<SubscriptionInfo>>() {}.type
                )
                if (parsed?.message?.isSuccess() == true) parsed.data else null
            } catch (e: Exception) {
                null
            } finally {
                // finally closes the response on every path, including a throwing parse, since use
                // is not used here.
                response.close()
            }
            // The isActive guard keeps a cancelled caller from being resumed by a late answer.
            if (cont.isActive) cont.resume(info)
        }
    })
}
