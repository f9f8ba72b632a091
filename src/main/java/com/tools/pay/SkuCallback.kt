/*
 * Turns the SKU-list response into a coroutine result. It checks the envelope by hand with
 * JsonParser, then lets Gson map only the data array to SkuInfo objects. Any failure resumes with
 * null.
 */
package com.tools.pay

import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.raltevo.simple.GsonProvider
import com.raltevo.simple.SkuInfo
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume

/** Resumes with the SKU list of /api/v1/sku/skuAll, or null when the call or its envelope fails. */
class SkuCallback(private val continuation: CancellableContinuation<List<SkuInfo>?>) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        if (continuation.isActive) continuation.resume(null)
    }

    override fun onResponse(call: Call, response: Response) {
        val list: List<SkuInfo>? = try {
            // string() reads and closes the body. An empty body makes asJsonObject throw, which
            // ends as null.
            val root = JsonParser.parseString(response.body?.string() ?: "").asJsonObject
            val code = root.getAsJsonObject("message")?.get("code")?.asInt
            val data = root.get("data")
            // All four must hold. Data that is an object or is missing gives null, while an empty
            // array gives an empty list, so null alone marks a failure.
            if (response.isSuccessful && code == 200 && data != null && data.isJsonArray) {
                GsonProvider.gson.fromJson<List<SkuInfo>>(data, object : TypeToken<List<SkuInfo>>() {}.type)
            } else null
        } catch (e: Exception) {
            null
        }
        if (continuation.isActive) continuation.resume(list)
    }
}
