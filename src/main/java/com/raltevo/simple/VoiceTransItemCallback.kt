/*
 * Popup listener for one voice translation item, bound to its bean, fragment and adapter position.
 * onDelete copies the translated text and shows a toast. onCopy deletes the item: it stops
 * playback if this position is playing, removes the row from the database and the adapter, and
 * shows the empty state when no messages remain.
 */
package com.raltevo.simple

import androidx.lifecycle.lifecycleScope
import com.realtime.translator.R
import com.alvolor.android.menu.database.AppDatabase
import com.alvolor.android.menu.database.bean.VoiceTransBean
import com.alvolor.android.menu.module.voice.VoiceTranslationFragment
import kotlinx.coroutines.launch

class VoiceTransItemCallback(
    private val bean: VoiceTransBean,
    private val fragment: VoiceTranslationFragment,
    private val position: Int
) : VoiceTransPopup.PopupListener {

    override fun onDelete() {
        // The popup's rows call the swapped callbacks (its copy row calls onDelete), as the other
        // screens' callbacks expect, so this one copies.
        ClipboardUtil.copy(AppContext.context, bean.dstContent)
        ToastUtils.show(R.string.ts_copy_success)
        // Analytics uses the text of the currently playing item, not this bean, and is skipped
        // when nothing is loaded.
        fragment.currentPlay.data?.dstContent?.let {
            AnalyticsReporter.reportVoiceProcess(it, "copy")
        }
    }

    override fun onCopy() {
        fragment.currentPlay.data?.dstContent?.let {
            AnalyticsReporter.reportVoiceProcess(it, "delete")
        }
        fragment.lifecycleScope.launch {
            if (position == fragment.currentPlay.pos) {
                fragment.stopPlayback()
            }
            AppDatabase.getDatabase(AppContext.context).voiceTransDao().deleteId(bean.id)
            fragment.adapter?.let {
                it.messages.removeAt(position)
                it.notifyItemRemoved(position)
                // Rows from position to the end are rebound so they pick up their shifted
                // positions.
                it.notifyItemRangeChanged(position, it.messages.size - position)
            }
            if ((fragment.adapter?.messages?.size ?: 0) == 0) {
                VoiceTranslationFragment.updateEmptyState(fragment)
            }
        }
    }
}
