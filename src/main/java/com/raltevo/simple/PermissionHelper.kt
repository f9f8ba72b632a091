package com.raltevo.simple

import android.content.Context
import android.content.Intent
import android.provider.Settings

/** Asks for the notification permission by opening the app's notification settings. */
object PermissionHelper {
    fun requestPermission(context: Context) {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
