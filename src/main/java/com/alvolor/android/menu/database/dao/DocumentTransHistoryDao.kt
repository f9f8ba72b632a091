/*
 * Declares the operations on the document history table. DocumentTransHistoryDao_Impl carries them
 * out on the calling thread and wraps each write in its own transaction.
 */
package com.alvolor.android.menu.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.alvolor.android.menu.database.bean.DocumentTransHistoryBean

@Dao
interface DocumentTransHistoryDao {

    /** Returns the new row's id. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(bean: DocumentTransHistoryBean): Long

    /**
     * Matches by id alone and returns how many rows were removed: 0 when no row had that id.
     */
    @Delete
    fun delete(bean: DocumentTransHistoryBean): Int

    /** Newest first. */
    @Query("SELECT * FROM document_trans_history_table ORDER BY timestamp DESC, id DESC")
    fun getAll(): List<DocumentTransHistoryBean>

    /** Page 1 is the newest ten rows. */
    @Query("SELECT * FROM document_trans_history_table ORDER BY timestamp DESC, id DESC LIMIT 10 OFFSET (:page - 1) * 10")
    fun getHistoryByPage(page: Int): List<DocumentTransHistoryBean>

    /**
     * Removes every document record in one statement.
     */
    @Query("DELETE FROM document_trans_history_table")
    fun clear()
}
