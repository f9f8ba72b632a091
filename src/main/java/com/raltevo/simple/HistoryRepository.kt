/*
 * Reads and writes text translation history through the DAO, which it fetches from AppDatabase on
 * every call.
 */
package com.raltevo.simple

import com.alvolor.android.menu.database.AppDatabase
import com.alvolor.android.menu.database.bean.TextTransHistoryBean
import com.alvolor.android.menu.database.dao.TextTransHistoryDao

/** The text translation history rows that the home screen lists inline (the newest page). */
object HistoryRepository {
    fun getDao(): TextTransHistoryDao =
        AppDatabase.getDatabase(AppContext.context).textTransHistoryDao()

    fun insert(bean: TextTransHistoryBean): Long = getDao().insert(bean)

    fun hasHistory(): Boolean = getDao().getCount() > 0

    /**
     * Returns true whenever any history row exists, not only when rows remain beyond the first
     * page.
     */
    fun hasMore(): Boolean = hasHistory()

    fun getHistoryList(): List<TextTransHistoryBean> = getDao().getHistoryByPage(1)

    /**
     * Recomputed on every read, so each access runs the page-1 query again.
     */
    val history: List<TextTransHistoryBean>
        get() = getHistoryList()
}
