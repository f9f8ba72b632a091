/*
 * Loads notice pages from the pay backend and publishes each outcome as a NoticeState on uiState.
 * loadPage starts a coroutine in viewModelScope and runs the blocking fetch on the IO dispatcher.
 * fetch does the HTTP call and unwraps the JSON envelope. The loaded list gathers items across
 * pages, and each emission carries a copy of it, so collectors never hold the mutable list.
 */
package com.raltevo.simple

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.tools.pay.PayApi
import com.tools.pay.entity.PushMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request

/**
 * The notice centre's pages from the pay backend ("/api/notice/list?page=&pageSize="): page 1
 * replaces the list, later pages are added to it.
 */
class NoticeCenterViewModel : ViewModel() {
    var page = 1

    /**
     * replay = 1 means a collector that subscribes later, for example after a configuration
     * change, still gets the last state at once.
     */
    val uiState = MutableSharedFlow<NoticeState?>(replay = 1)

    /**
     * Changed only inside loadPage's coroutine, which resumes on viewModelScope's dispatcher after
     * the IO work.
     */
    private val loaded = mutableListOf<PushMessage>()

    fun loadPage(page: Int) {
        viewModelScope.launch {
            val items = try {
                // Any exception from the request or from parsing is turned into null, which is
                // handled the same way as a non-200 code.
                withContext(Dispatchers.IO) { fetch(page) }
            } catch (e: Exception) {
                null
            }
            if (items == null) {
                // On failure the items already loaded are kept and sent along, so the screen can
                // keep showing them.
                uiState.emit(NoticeState.Failed(loaded.toList()))
                return@launch
            }
            if (page <= 1) {
                loaded.clear()
                loaded.addAll(items)
                uiState.emit(NoticeState.Loaded(loaded.toList()))
            } else {
                loaded.addAll(items)
                // A later page that returns no items emits an empty Refreshed list, not the whole
                // list. For example, page 3 returning [] while 40 items are loaded emits
                // Refreshed([]).
                uiState.emit(NoticeState.Refreshed(if (items.isEmpty()) emptyList() else loaded.toList()))
            }
        }
    }

    private fun fetch(page: Int): List<PushMessage>? {
        val request = Request.Builder()
            .url(PayApi.getBaseUrl() + "/api/notice/list?page=$page&pageSize=$PAGE_SIZE")
            .get()
            .build()
        return PayApi.getHttpClient().newCall(request).execute().use { response ->
            val root = JsonParser.parseString(response.body?.string() ?: "").asJsonObject
            // A missing message object, a missing code, or any code other than 200 gives null,
            // which becomes Failed.
            if (root.getAsJsonObject("message")?.get("code")?.asInt != 200) return null
            // A missing data array counts as an empty page, so on page 1 it clears the list.
            val list = root.getAsJsonObject("data")?.getAsJsonArray("data") ?: return emptyList()
            GsonProvider.gson.fromJson<List<PushMessage>>(list, object : TypeToken<List<PushMessage>>() {}.type)
        }
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
