/*
 * A no-argument callback that keeps a SettingFragment and does nothing when invoked.
 */
package com.raltevo.simple

import com.alvolor.android.menu.module.setting.SettingFragment

class FragmentTagAction(
    private val fragment: SettingFragment
) : () -> Unit {
    override fun invoke() {
        // 不执行任何操作
    }
}
