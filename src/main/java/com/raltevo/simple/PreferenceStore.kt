package com.raltevo.simple

import android.content.Context
import android.content.SharedPreferences
import com.alvolor.android.menu.MyApplication

/**
 * Base of the app's preference stores: each subclass names its file, and reads and writes go to
 * that file.
 */
abstract class PreferenceStore {

    abstract fun getPreferencesName(): String

    fun getPreferences(): SharedPreferences =
        MyApplication.getInstance().getSharedPreferences(getPreferencesName(), Context.MODE_PRIVATE)

    fun putBoolean(key: String, value: Boolean) {
        getPreferences().edit().putBoolean(key, value).apply()
    }

    fun putString(key: String, value: String?) {
        getPreferences().edit().putString(key, value).apply()
    }

    fun putLong(key: String, value: Long) {
        getPreferences().edit().putLong(key, value).apply()
    }

    fun getLong(key: String, defValue: Long): Long = getPreferences().getLong(key, defValue)
}
