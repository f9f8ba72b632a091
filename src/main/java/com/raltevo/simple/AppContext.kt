package com.raltevo.simple

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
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

        /** Offers [text] to the apps that can share plain text. */
        @JvmStatic
        fun shareText(context: Context, text: String) {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, text)
            context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }

        /**
         * Leaves for this app's page in the system settings, where a denied permission can be
         * allowed (the permission dialogs' confirm button).
         */
        @JvmStatic
        fun finish(context: Context) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
