/*
 * Clears the translation history: empties stored records through the activity's DAO, blanks the
 * adapter, posts a clear_record event on EventBus, then refreshes the activity's records.
 */
package com.raltevo.simple

import com.alvolor.android.menu.event.MsgAnyEvent
import com.alvolor.android.menu.module.document.DocumentTranslationHistoryActivity
import org.greenrobot.eventbus.EventBus

class ClearHistoryCoroutine(
    private val activity: DocumentTranslationHistoryActivity
) {
    internal fun clearHistory() {
        activity.historyDao.value.clear();
        activity.adapter?.setItems(emptyList());
        EventBus.getDefault().post(MsgAnyEvent(3, "clear_record"))
        DocumentTranslationHistoryActivity.refreshRecords(activity);
    }
}
