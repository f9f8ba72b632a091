/*
 * collect suspends until the fragment is destroyed. Each time the fragment reaches RESUMED, it
 * installs a fresh SettingLoginCallback for it in PhoneLoginHelper.
 */
package com.raltevo.simple

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.callaren.phonelogin.PhoneLoginHelper
import com.alvolor.android.menu.module.setting.SettingFragment

object SettingFragmentLoginCollector {

    suspend fun collect(fragment: SettingFragment) {
        fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            PhoneLoginHelper.setLoginCallBack(SettingLoginCallback(fragment))
        }
    }
}
