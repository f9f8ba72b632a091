/*
 * Click handler that sets DetainmentManager.detainShown to true and hides the setting fragment's
 * banner view when a binding exists.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.setting.SettingFragment

class SettingHideClick(val fragment: SettingFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        //隐藏banner
        DetainmentManager.detainShown = true //已经关闭的标识
        val banner = (fragment.binding as SettingBinding?)?.banner
        banner?.visibility = View.GONE
    }
}
