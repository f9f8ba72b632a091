/*
 * Declares the Room queries for text_trans_collect_table: an insert that replaces a clashing row,
 * deletes by key or by history_id, a lookup by history_id, and newest-first pages of ten, with
 * collect_id breaking ties between equal timestamps.
 */
package com.alvolor.android.menu.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.alvolor.android.menu.database.bean.TextTransCollectBean

@Dao
interface TextTransCollectDao {

    /** Returns the new row's collect_id. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(bean: TextTransCollectBean): Long

    @Delete
    fun delete(bean: TextTransCollectBean): Int

    /**
     * Returns the number of rows removed; rows whose history_id is NULL never match.
     */
    @Query("DELETE FROM text_trans_collect_table WHERE history_id = :historyId")
    fun deleteByHistoryId(historyId: Long): Int

    @Query("SELECT * FROM text_trans_collect_table WHERE history_id = :historyId")
    fun getCollectByHistoryId(historyId: Long): List<TextTransCollectBean>

    /** Page 1 is the newest ten rows. */
    @Query("SELECT * FROM text_trans_collect_table ORDER BY timestamp DESC, collect_id DESC LIMIT 10 OFFSET (:page - 1) * 10")
    fun getCollectByPage(page: Int): List<TextTransCollectBean>
}
