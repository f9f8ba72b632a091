/*
 * Hides the settings fragment's banner, then refreshes its user info.
 */
package com.raltevo.simple

import com.alvolor.android.menu.module.setting.SettingFragment

internal class SettingResetAction(private val fragment: SettingFragment) : () -> Unit {
    override fun invoke() {
        fragment.setBannerVisible(false)
        fragment.refreshUserInfo()
    }
}
