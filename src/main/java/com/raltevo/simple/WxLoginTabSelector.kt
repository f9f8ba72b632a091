/*
 * Marks the binding's tab selected when a binding exists, then calls startWxLogin with the
 * activity.
 */
package com.raltevo.simple

import com.alvolor.android.menu.login.WxLoginActivity

class WxLoginTabSelector(val activity: WxLoginActivity) : () -> Unit {

    override fun invoke() {
        (activity.binding as WxLoginTabBinding?)?.tab?.isSelected = true
        WxLoginActivity.startWxLogin(activity)
    }
}
