/*
 * Handler that stores whatever flag it receives in the settings fragment's pendingFlag field.
 */
package com.raltevo.simple

import com.alvolor.android.menu.module.setting.SettingFragment

class SettingToggleLambda(private val fragment: SettingFragment) : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {
        fragment.pendingFlag = flag
    }
}
