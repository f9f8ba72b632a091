package com.raltevo.simple

import android.app.Application
import android.content.Context
import androidx.annotation.StringRes

/**
 * The application context, set when the splash screen starts, for code that has no context of
 * its own.
 */
class AppContext {
    companion object {
        @JvmStatic
        lateinit var context: Context

        @JvmStatic
        val application: Application
            get() = context.applicationContext as Application

        @JvmStatic
        fun getString(@StringRes resId: Int): String = context.getString(resId)
    }
}
