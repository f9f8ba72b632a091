/*
 * Notice calls of the pay backend. Its callback resumes a waiting coroutine with a Boolean: false
 * for a network error, a non-2xx status, a body that is not a JSON object, or any envelope code
 * other than 200.
 */
package com.tools.pay

import com.google.gson.JsonParser
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/** The pay backend's notice calls. */
object PayPush {
    /** Resumes a "/api/notice/read" request with true when the backend answers code 200. */
    class ReadCallback(private val cont: CancellableContinuation<Any?>) : Callback {
        override fun onFailure(call: Call, e: IOException) {
            if (cont.isActive) cont.resume(false)
        }

        override fun onResponse(call: Call, response: Response) {
            val ok = try {
                response.use {
                    // An empty body parses to a JSON null, and asJsonObject then throws, so it
                    // lands in the catch as false.
                    val root = JsonParser.parseString(it.body?.string() ?: "").asJsonObject
                    it.isSuccessful && root.getAsJsonObject("message")?.get("code")?.asInt == 200
                }
            } catch (e: Exception) {
                false
            }
            if (cont.isActive) cont.resume(ok)
        }
    }
}
