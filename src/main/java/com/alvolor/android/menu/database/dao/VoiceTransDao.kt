package com.alvolor.android.menu.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.alvolor.android.menu.database.bean.VoiceTransBean

@Dao
interface VoiceTransDao {

    /** Returns the new row's id. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(bean: VoiceTransBean): Long

    /** Oldest first, as the conversation reads. */
    @Query("SELECT * FROM voice_trans_table ORDER BY id ASC")
    fun getAll(): List<VoiceTransBean>

    @Query("DELETE FROM voice_trans_table WHERE id = :id")
    fun deleteId(id: Long): Int

    /** Deletes every row. */
    @Query("DELETE FROM voice_trans_table")
    fun delete()
}
