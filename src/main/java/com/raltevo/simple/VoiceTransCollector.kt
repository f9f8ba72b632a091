/*
 * Handles each translated voice result from the flow in order. It charges a free use to non-VIP
 * users and saves the result in the database. It then appends the result to the chat list and
 * optionally starts speech playback. Last, it refreshes the empty state and scrolls to the newest
 * message.
 */
package com.raltevo.simple

import com.realtime.translator.R
import com.alvolor.android.menu.database.AppDatabase
import com.alvolor.android.menu.database.bean.VoiceTransBean
import com.alvolor.android.menu.module.voice.CurrentPlayBean
import com.alvolor.android.menu.module.voice.VoiceTransData
import com.alvolor.android.menu.module.voice.VoiceTranslationFragment

class VoiceTransCollector(
    val fragment: VoiceTranslationFragment,
) : kotlinx.coroutines.flow.FlowCollector<VoiceTransData?> {
        override suspend fun emit(value: VoiceTransData?) {
                val data = value
                    // Null emissions are ignored entirely: no count, no save, no UI change.
                    if (data != null) {
                        // Non-VIP users spend one free use per translation
                        if (!VipPreferences.instance.isVip()) {
                            FeatureFlags.getInstance().incrementFreeUsedCount()
                            // The count is read after the increment, so the toast shows what is
                            // left after this use; zero or less shows the finished message.
                            val remainCount = FeatureFlags.getInstance().remainingFreeCount()
                            if (remainCount > 0) {
                                ToastUtils.show(AppContext.context.getString(R.string.ts_free_remainder_count, remainCount))
                            } else {
                                ToastUtils.show(AppContext.getString(R.string.str_free_count_finish))
                            }
                        }
                        // The id starts at 0 and is replaced by the value returned from insert.
                        val bean =
                            VoiceTransBean(
                                0L,
                                data.getSrcCode(),
                                data.getDstCode(),
                                data.getSrcContent(),
                                data.getDstContent(),
                                data.isLeft(),
                            )
                        bean.id = AppDatabase.Companion.getDatabase(AppContext.context).voiceTransDao().insert(bean)
                        val adapter = fragment.adapter
                        if (adapter != null) {
                            // The new message goes at the end, and only that one inserted position
                            // is notified.
                            val oldSize = adapter.messages.size
                            adapter.messages.add(bean)
                            adapter.notifyItemRangeInserted(oldSize, adapter.messages.size - oldSize)
                        }
                        if (fragment.autoPlay) {
                            bean.setDowning(true)
                            bean.setPendPlay(true)
                            fragment.requestTts(bean)
                            // The play index points at the new last message; with no adapter it
                            // becomes -1.
                            fragment.currentPlay = CurrentPlayBean((fragment.adapter?.messages?.size ?: 0) - 1, bean)
                        }
                        val size = fragment.adapter?.messages?.size ?: 0
                        VoiceTranslationFragment.updateEmptyState(fragment)
                        // Scrolling happens only when the list has at least one message, so the
                        // position is never -1.
                        if (size != 0) {
                            fragment.binding?.recyclerView?.scrollToPosition(size - 1)
                        }
                    }
            }
}
