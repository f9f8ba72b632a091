/*
 * Turns the subscription-record response into a coroutine result, with the same by-hand envelope
 * check as the SKU list. Every failure resumes with an empty list instead of null, so callers see
 * a failed call and an account without records the same way.
 */
package com.tools.pay

import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.raltevo.simple.GsonProvider
import com.raltevo.simple.SubscribeRecord
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume

/** Resumes with the records of /api/v1/user/subscribe/record; a failed call or envelope gives an empty list. */
class SubscribeRecordCallback(private val continuation: CancellableContinuation<List<SubscribeRecord>>) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        if (continuation.isActive) continuation.resume(emptyList())
    }

    override fun onResponse(call: Call, response: Response) {
        val list: List<SubscribeRecord> = try {
            // string() reads and closes the body. An empty or non-object body throws here and ends
            // as an empty list.
            val root = JsonParser.parseString(response.body?.string() ?: "").asJsonObject
            val code = root.getAsJsonObject("message")?.get("code")?.asInt
            val data = root.get("data")
            // A successful envelope whose data is [] also gives an empty list.
            if (response.isSuccessful && code == 200 && data != null && data.isJsonArray) {
                GsonProvider.gson.fromJson<List<SubscribeRecord>>(data, object : TypeToken<List<SubscribeRecord>>() {}.type)
            } else emptyList()
        } catch (e: Exception) {
            emptyList()
        }
        if (continuation.isActive) continuation.resume(list)
    }
}
