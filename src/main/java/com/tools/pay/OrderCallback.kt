/*
 * An OkHttp callback that turns a pay-order response into a coroutine result. The caller suspends
 * on the continuation, and exactly one of the two methods resumes it. A network error, a non-2xx
 * status, an unreadable body, or an envelope that isSuccess rejects all resume with null;
 * otherwise the caller gets the envelope's data.
 */
package com.tools.pay

import com.google.gson.reflect.TypeToken
import com.raltevo.simple.GsonProvider
import com.raltevo.simple.LoginResponse
import com.raltevo.simple.PayRequest
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume

/** Resumes with the order that /api/v1/sku/payment/pay created, or null when there is none. */
class OrderCallback(private val continuation: CancellableContinuation<PayRequest?>) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        if (continuation.isActive) continuation.resume(null)
    }

    override fun onResponse(call: Call, response: Response) {
        val order: PayRequest? = try {
            // use closes the response before parsing starts. A non-2xx status becomes an empty
            // body, which Gson reads as null, so it ends as null below.
            val body = response.use { if (it.isSuccessful) it.body?.string() ?: "" else "" }
            val parsed = GsonProvider.gson.fromJson<LoginResponse<PayRequest>>(
                body, object : TypeToken<LoginResponse<PayRequest>>() {}.type
            )
            if (parsed?.message?.isSuccess() == true) parsed.data else null
        } catch (e: Exception) {
            null
        }
        // Resumes only while the caller still waits, so a cancelled coroutine gets no value.
        if (continuation.isActive) continuation.resume(order)
    }
}
