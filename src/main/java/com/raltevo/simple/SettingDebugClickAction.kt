/*
 * Click handler that starts DebugActivity from the fragment's context, and does nothing when the
 * fragment currently has no context.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.DebugActivity
import com.alvolor.android.menu.module.setting.SettingFragment

class SettingDebugClickAction(private val fragment: SettingFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        fragment.context?.let { context -> ActivityStarter.start(context, DebugActivity::class.java) }
    }
}
