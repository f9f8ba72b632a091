package com.raltevo.simple

import com.alvolor.android.menu.module.setting.SetAboutActivity

/** Shows a new notification state on the about page. */
class ObserverWrapper(private val activity: SetAboutActivity) : (Boolean) -> Unit {
    override fun invoke(isOpen: Boolean) {
        SetAboutActivity.updateNotificationState(activity, isOpen)
    }
}
