/*
 * Fetches the unread-notice count from the pay backend on the IO dispatcher, then passes the count
 * to NoticeCountUpdater, or null when the fetch fails.
 */
package com.raltevo.simple

import com.alvolor.android.menu.module.setting.SettingFragment
import com.google.gson.JsonParser
import com.tools.pay.PayApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request

/** Shows the number of unread notices ("/api/notice/unread") on the settings' message row. */
class SettingStateCollector(private val fragment: SettingFragment) {
    suspend fun run() {
        val count: Int? = withContext(Dispatchers.IO) {
            try {
                val request = Request.Builder().url(PayApi.getBaseUrl() + "/api/notice/unread").get().build()
                PayApi.getHttpClient().newCall(request).execute().use { response ->
                    val root = JsonParser.parseString(response.body?.string() ?: "").asJsonObject
                    // Only message.code 200 counts: {"message":{"code":200},"data":{"unread":3}}
                    // yields 3, while another code or a missing unread field yields null.
                    if (root.getAsJsonObject("message")?.get("code")?.asInt == 200) {
                        root.getAsJsonObject("data")?.get("unread")?.asInt
                    } else {
                        null
                    }
                }
            } catch (e: Exception) {
                // A body that is not a JSON object throws at asJsonObject and ends here as null.
                null
            }
        }
        // Runs back on the caller's dispatcher once withContext returns.
        NoticeCountUpdater(fragment).invoke(count)
    }
}
