package com.raltevo.simple

import com.google.gson.JsonParser
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume

/**
 * Resumes with an ApiResult from the pay envelope: code 200 gives success with data true (type 1
 * reads a Boolean); any other code gives the envelope's reason and info as the error. A network
 * failure or an unreadable body resumes with null.
 */
class ToastCallback(
    private val continuation: CancellableContinuation<ApiResult<Boolean>>,
    private val type: Int
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        if (continuation.isActive) continuation.resume(ApiResult(null, ApiResult.Error(null, e.message)))
    }

    override fun onResponse(call: Call, response: Response) {
        val result = try {
            val root = JsonParser.parseString(response.body?.string() ?: "").asJsonObject
            val message = root.getAsJsonObject("message")
            val code = message?.get("code")?.asInt
            if (response.isSuccessful && code == 200) {
                val data = root.get("data")
                ApiResult(if (type == 1 && data != null && data.isJsonPrimitive) data.asBoolean else true, null)
            } else {
                ApiResult<Boolean>(
                    null,
                    ApiResult.Error(message?.get("reason")?.takeIf { !it.isJsonNull }?.asString,
                        message?.get("info")?.takeIf { !it.isJsonNull }?.asString)
                )
            }
        } catch (e: Exception) {
            ApiResult<Boolean>(null, ApiResult.Error(null, e.message))
        }
        if (continuation.isActive) continuation.resume(result)
    }
}
