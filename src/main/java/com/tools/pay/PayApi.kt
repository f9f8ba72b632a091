package com.tools.pay

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.raltevo.simple.BackendRedirect
import com.raltevo.simple.PaySdkCore
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * The payment module's backend: its base URL and the one OkHttp client that every pay request
 * goes through (getBaseUrl and getHttpClient),
 * plus the server-side checks the module asks for. Every pay response is the envelope
 * {"message":{"code":200,"messageInfo":..,"reason":..},"data":..}; code 200 is success.
 */
object PayApi {
    private const val BASE_URL = "https://api.example"

    @JvmStatic
    val instance: PayApi
        get() = this

    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(BackendRedirect)
            .addInterceptor(::addUserToken)
            .build()
    }

    /**
     * Sends the token the pay backend knows this user by (PaySdkCore.getToken: the pay module's
     * stored token, else the device's) as "tk" with every pay request.
     */
    private fun addUserToken(chain: Interceptor.Chain): Response {
        val token = PaySdkCore.getToken()
        if (token.isBlank()) return chain.proceed(chain.request())
        return chain.proceed(chain.request().newBuilder().header("tk", token).build())
    }

    /** Without a trailing slash: callers append paths that start with "/". */
    @JvmStatic
    fun getBaseUrl(): String = BASE_URL

    @JvmStatic
    fun getHttpClient(): OkHttpClient = okHttpClient

    /** Alipay sign status of a pay channel: st 1 is signed, anything else is not. */
    data class SignStatus(val st: Int)

    /** Server-side checks, reached as PayApi.api. */
    val api: PayService = PayService()

    class PayService {
        /**
         * Asks the backend whether a Huawei purchase and its signature are genuine. Any failure
         * (network, envelope or a missing flag) counts as not verified.
         */
        suspend fun verifyPurchase(inAppPurchaseData: String, inAppDataSignature: String): Boolean {
            val body = JsonObject()
            body.addProperty("inAppPurchaseData", inAppPurchaseData)
            body.addProperty("inAppDataSignature", inAppDataSignature)
            val data = call(
                Request.Builder().url("${getBaseUrl()}/api/v1/sku/payment/huawei/verify")
                    .post(body.toString().toRequestBody(JSON))
                    .build()
            )
            return data?.get("verified")?.asBoolean == true
        }
    }

    /** The sign status for payChannel, or null when the request or its envelope fails. */
    suspend fun queryStatus(payChannel: Int): SignStatus? {
        val data = call(
            Request.Builder().url("${getBaseUrl()}/api/v1/sku/payment/sign/status?payChannel=$payChannel")
                .get()
                .build()
        ) ?: return null
        return SignStatus(data.get("st")?.asInt ?: 0)
    }

    private val JSON = "application/json; charset=utf-8".toMediaType()

    /** Sends the request and gives the envelope's data object when its code is 200, else null. */
    private suspend fun call(request: Request): JsonObject? = suspendCancellableCoroutine { cont ->
        val call = okHttpClient.newCall(request)
        cont.invokeOnCancellation { call.cancel() }
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                if (cont.isActive) cont.resume(null)
            }

            override fun onResponse(call: Call, response: Response) {
                val data = try {
                    response.use {
                        val root = JsonParser.parseString(it.body?.string() ?: "").asJsonObject
                        val code = root.getAsJsonObject("message")?.get("code")?.asInt
                        if (it.isSuccessful && code == 200) root.get("data")?.takeIf { d -> d.isJsonObject }?.asJsonObject else null
                    }
                } catch (e: Exception) {
                    null
                }
                if (cont.isActive) cont.resume(data)
            }
        })
    }
}
