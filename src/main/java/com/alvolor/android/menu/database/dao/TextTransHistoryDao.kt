/*
 * Declares the Room queries for text_trans_history_table: an insert that replaces on conflict, a
 * delete of one row, newest-first pages of ten, a row count and a full clear.
 */
package com.alvolor.android.menu.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.alvolor.android.menu.database.bean.TextTransHistoryBean

@Dao
interface TextTransHistoryDao {

    /** Returns the new row's history_id. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(bean: TextTransHistoryBean): Long

    @Delete
    fun delete(bean: TextTransHistoryBean): Int

    /** Page 1 is the newest ten rows. */
    @Query("SELECT * FROM text_trans_history_table ORDER BY timestamp DESC, history_id DESC LIMIT 10 OFFSET (:page - 1) * 10")
    fun getHistoryByPage(page: Int): List<TextTransHistoryBean>

    /**
     * Counts all rows in the table, giving 0 when it is empty.
     */
    @Query("SELECT COUNT(*) FROM text_trans_history_table")
    fun getCount(): Int

    @Query("DELETE FROM text_trans_history_table")
    fun clear()
}
