package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.notice.NoticeCenterActivity
import com.alvolor.android.menu.module.setting.SettingFragment

/** The settings' message row (with the unread badge) opens the notice centre. */
class FeedbackClickAction(private val fragment: SettingFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        NoticeCenterActivity.start(fragment.context)
    }
}
