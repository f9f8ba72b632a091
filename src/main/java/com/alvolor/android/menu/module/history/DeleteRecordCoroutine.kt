/*
 * Removes one history record by stopping playback first if that row is playing, then deleting it
 * from the database, dropping the row and showing the empty state when no rows remain.
 */
package com.alvolor.android.menu.module.history

import com.alvolor.android.menu.database.bean.TextTransHistoryBean

internal suspend fun deleteRecord(position: Int, activity: TextTranslationHistoryActivity, bean: TextTransHistoryBean) {
    // 正在播放的语音，提前停止
    if (position == activity.currentPlay.pos) {
        activity.stopAllPlayback()
    }
    activity.historyDaoLazy.value.delete(bean)


    activity.historyAdapter?.removeItem(position)
    // A missing adapter counts as zero rows, so the empty state shows.
    if (activity.historyAdapter?.itemCount ?: 0 == 0) {
        activity.showEmptyState()
    }
}
