package com.raltevo.simple

import com.google.gson.JsonParser
import com.tools.pay.PayApi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Deletes the signed-in account on the pay backend (POST /api/v1/user/logout with the stored
 * token): true when the backend answers code 200.
 */
class LogoutRequestJob : suspend () -> Boolean? {
    override suspend fun invoke(): Boolean? {
        val body = JsonUtils.toJson(mapOf("token" to (AppSettings.token ?: ""))).toRequestBody("application/json; charset=utf-8".toMediaType())
        val request = Request.Builder().url(PayApi.getBaseUrl() + "/api/v1/user/logout").post(body).build()
        return PayApi.getHttpClient().newCall(request).execute().use { response ->
            if (!response.isSuccessful) return@use false
            val root = JsonParser.parseString(response.body?.string() ?: "").asJsonObject
            root.getAsJsonObject("message")?.get("code")?.asInt == 200
        }
    }
}
