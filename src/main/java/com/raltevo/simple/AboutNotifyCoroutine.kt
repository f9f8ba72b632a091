/*
 * Refreshes the about screen's notification state on every resume; it reads as enabled only when
 * both the app preference and the system setting allow notifications.
 */
package com.raltevo.simple

import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.alvolor.android.menu.module.setting.SetAboutActivity

suspend fun aboutNotifyCoroutine(activity: SetAboutActivity) {
    activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        // A missing preference counts as enabled.
        val isEnabledInApp = MsgNotifyType.INSTANCE.getPreferences().getBoolean("key_is_notification_open", true)
        val isEnabledInSystem = NotificationManagerCompat.from(activity).areNotificationsEnabled()
        SetAboutActivity.updateNotificationState(activity, isEnabledInApp && isEnabledInSystem)
    }
}
