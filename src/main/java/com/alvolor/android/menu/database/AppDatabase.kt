/*
 * Declares the Room database over the voice, text history, favourite and document history tables
 * and hands out one shared instance. Other code reaches the tables through the four DAO getters.
 */
package com.alvolor.android.menu.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.alvolor.android.menu.database.bean.DocumentTransHistoryBean
import com.alvolor.android.menu.database.bean.TextTransCollectBean
import com.alvolor.android.menu.database.bean.TextTransHistoryBean
import com.alvolor.android.menu.database.bean.VoiceTransBean
import com.alvolor.android.menu.database.dao.DocumentTransHistoryDao
import com.alvolor.android.menu.database.dao.TextTransCollectDao
import com.alvolor.android.menu.database.dao.TextTransHistoryDao
import com.alvolor.android.menu.database.dao.VoiceTransDao

/**
 * The app's Room database; AppDatabase_Impl holds the schema. Screens call the DAOs from click
 * handlers as well as from coroutines, so queries on the main thread are allowed.
 */
@Database(
    entities = [
        VoiceTransBean::class,
        TextTransHistoryBean::class,
        TextTransCollectBean::class,
        DocumentTransHistoryBean::class
    ],
    version = 2,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun voiceTransDao(): VoiceTransDao

    abstract fun textTransHistoryDao(): TextTransHistoryDao

    abstract fun textTransCollectDao(): TextTransCollectDao

    abstract fun documentTransHistoryDao(): DocumentTransHistoryDao

    companion object {
        private const val DATABASE_NAME = "translator_database"

        /**
         * Volatile so that a thread which skips the lock still sees a fully published instance.
         */
        @Volatile
        private var instance: AppDatabase? = null

        @JvmStatic
        fun getDatabase(context: Context): AppDatabase {
            // Checked once without the lock and again inside it, so two threads calling at the
            // same time build only one database between them. The application context is kept so
            // the singleton holds no activity.
            return instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    DATABASE_NAME
                )
                    .allowMainThreadQueries()
                    .build()
                    .also { instance = it }
            }
        }
    }
}
