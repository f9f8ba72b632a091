package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.setting.SetAboutActivity
import com.alvolor.android.menu.module.setting.SettingFragment

/**
 * The settings' About row opens the about page with the notification switch (SetAboutActivity),
 * whose own row goes on to AboutUsActivity.
 */
class AboutClickAction(private val fragment: SettingFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // A detached fragment has no context, and the click then does nothing.
        fragment.context?.let { ActivityNavigator.startActivity(it, SetAboutActivity::class.java) }
    }
}
