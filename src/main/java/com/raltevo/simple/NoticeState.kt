package com.raltevo.simple

import com.tools.pay.entity.PushMessage

/** What the notice centre shows: the first page, a further page, or a failed load. */
sealed class NoticeState {
    data class Loaded(val items: List<PushMessage>) : NoticeState()

    data class Refreshed(val items: List<PushMessage>) : NoticeState()

    data class Failed(val items: List<PushMessage>) : NoticeState()
}
