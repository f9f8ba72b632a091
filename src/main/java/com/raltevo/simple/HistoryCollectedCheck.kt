/*
 * Returns true only when a history entry is selected and at least one collect record references
 * its history id; otherwise it returns false.
 */
package com.raltevo.simple

import com.alvolor.android.menu.module.collect.result.CollectAndHistoryResultActivity

suspend fun historyCollectedCheck(activity: CollectAndHistoryResultActivity): Boolean {
    val id = CurrentSelection.historyBean?.historyId ?: return false
    val collectDao = activity.getCollectDao()
    return collectDao.getCollectByHistoryId(id).isNotEmpty()
}
