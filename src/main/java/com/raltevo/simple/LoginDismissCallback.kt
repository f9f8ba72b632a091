package com.raltevo.simple

import com.alvolor.android.menu.module.login.HwLoginActivity

/** The user accepted the agreements in the dialog: the box is ticked and the Huawei sign-in starts. */
class LoginDismissCallback(private val activity: HwLoginActivity) : () -> Unit {
    override fun invoke() {
        activity.binding?.policyCheck?.isSelected = true
        PayHelper.instance.silentSignIn(activity, HwLoginCallback(activity))
    }
}
