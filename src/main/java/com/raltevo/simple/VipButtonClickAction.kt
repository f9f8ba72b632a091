package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.setting.SettingFragment

/** The settings' VIP card: VIP users see their status page, others the purchase page. */
class VipButtonClickAction(private val fragment: SettingFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        SettingClickListener2(fragment, 1).onClick(view)
    }
}
