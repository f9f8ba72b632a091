package com.raltevo.simple

import android.content.Context
import android.content.Intent
import android.net.Uri

open class AppStoreOpener(protected val context: Context) {
    open fun openAppStore() {
        try {
            val uri = Uri.parse("market://details?id=${context.packageName}")
            val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                // NEW_TASK lets the intent start from a non-activity context.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        } catch (_: Exception) {
        }
    }
}
