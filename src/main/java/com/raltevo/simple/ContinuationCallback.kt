/*
 * Turns OkHttp's enqueue callback into a suspended coroutine. The code that suspends builds this
 * object with its continuation and a type code, then passes it as the Callback. OkHttp calls
 * either onFailure or onResponse, and that method resumes the continuation once. Every resume is
 * guarded by isActive, so a coroutine that has already been cancelled or completed is left alone.
 * Parsing uses the shared Gson from GsonProvider with TypeToken subclasses, which keep the generic
 * LoginResponse parameter at runtime.
 */
package com.raltevo.simple

import com.google.gson.reflect.TypeToken
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Resumes a suspended call with an OkHttp result. type picks the parse: 0 yields GroupCodeConfig, 1
 * the whole LoginResponse<UserInfo2>, any other value UserInfo2. Every failure resumes
 * with null rather than throwing, so callers must treat null as failure.
 */
class ContinuationCallback(
    val continuation: CancellableContinuation<Any?>,
    val type: Int
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        // Every branch resumes with null; only type 1 skips printing the stack trace.
        when (type) {
            0 -> {
                e.printStackTrace()
                if (continuation.isActive) {
                    continuation.resume(null)
                }
            }
            1 -> {
                if (continuation.isActive) {
                    continuation.resume(null)
                }
            }
            else -> {
                e.printStackTrace()
                if (continuation.isActive) {
                    continuation.resume(null)
                }
            }
        }
    }

    override fun onResponse(call: Call, response: Response) {
        when (type) {
            0 -> {
                // A non-2xx status closes the response and gives "". A successful response with no
                // body also gives "". string() reads the body fully and closes it. An empty string
                // skips parsing and resumes with null.
                val responseData = if (response.isSuccessful) response.body?.string() ?: "" else { response.close(); "" }
                var result: Any? = null
                if (responseData.isNotEmpty()) {
                    try {
                        val parsed = GsonProvider.gson.fromJson<LoginResponse<GroupCodeConfig>>(
                            responseData,
                            object : TypeToken<LoginResponse<GroupCodeConfig>>() {}.type
                        )
                        // The type check rejects both a missing data field and a mismatched one. A
                        // parse exception likewise leaves result null.
                        if (parsed != null && parsed.data is GroupCodeConfig) {
                            result = parsed.data
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                if (continuation.isActive) {
                    continuation.resume(result)
                }
            }
            // Unlike the other types, type 1 hands back the whole envelope, so the caller sees its
            // fields besides data. If the JSON cannot be parsed, parsed stays null.
            1 -> {
                if (response.isSuccessful) {
                    val responseData = response.body?.string()
                    var parsed: LoginResponse<UserInfo2>? = null
                    try {
                        parsed = GsonProvider.gson.fromJson<LoginResponse<UserInfo2>>(
                            responseData ?: "",
                            object : TypeToken<LoginResponse<UserInfo2>>() {}.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if (continuation.isActive) {
                        continuation.resume(parsed)
                    }
                } else {
                    // The body is never read on this path, so closing it here is what releases the
                    // connection.
                    response.close()
                    if (continuation.isActive) {
                        continuation.resume(null)
                    }
                }
            }
            else -> {
                // This branch follows type 0, but parses into UserInfo2 and keeps only the data
                // field.
                val responseData = if (response.isSuccessful) response.body?.string() ?: "" else { response.close(); "" }
                var result: Any? = null
                if (responseData.isNotEmpty()) {
                    try {
                        val parsed = GsonProvider.gson.fromJson<LoginResponse<UserInfo2>>(
                            responseData,
                            object : TypeToken<LoginResponse<UserInfo2>>() {}.type
                        )
                        if (parsed != null && parsed.data is UserInfo2) {
                            result = parsed.data
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                if (continuation.isActive) {
                    continuation.resume(result)
                }
            }
        }
    }
}
