/*
 * Click handler that starts SettingActivity from the clicked view's context, and does nothing if
 * the view has none.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.setting.SettingActivity

internal object OpenSettingsAction : Function1<View, Unit> {
    override fun invoke(view: View) {
        val context = view.context ?: return
        ActivityNavigator2.start(context, SettingActivity::class.java)
    }
}
