package com.raltevo.simple

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent

object ResolutionHelper {
    /**
     * Opens the payment screen of a purchase intent, from its intent or else its pending intent,
     * with the request code that requestCode gives. False when there is neither or it can't start.
     */
    fun tryStartResolution(
        activity: Activity,
        intent: Intent?,
        resolution: PendingIntent?,
        requestCode: () -> Int
    ): Boolean {
        return try {
            when {
                intent != null -> {
                    activity.startActivityForResult(intent, requestCode())
                    true
                }
                resolution != null -> {
                    activity.startIntentSenderForResult(resolution.intentSender, requestCode(), null, 0, 0, 0)
                    true
                }
                else -> false
            }
        } catch (e: Exception) {
            false
        }
    }
}
