/*
 * Callback that hides the settings banner and then refreshes the user info.
 */
package com.raltevo.simple

import com.alvolor.android.menu.module.setting.SettingFragment

/**
 * 隐藏横幅并刷新用户信息
 */
class SettingFragmentLambda(
    private val fragment: SettingFragment
) : () -> Unit {
    override fun invoke() {
        fragment.setBannerVisible(false)
        fragment.refreshUserInfo()
    }
}
