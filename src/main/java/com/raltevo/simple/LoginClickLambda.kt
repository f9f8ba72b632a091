/*
 * Login button: an unselected policy checkbox shows WxLoginDialog with LoginDismissCallback;
 * otherwise PayHelper starts silent sign-in.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.login.HwLoginActivity

class LoginClickLambda(private val activity: HwLoginActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        val binding = activity.binding
        // Stays false when the binding or checkbox is null, so sign-in proceeds.
        var policyNotAccepted = false
        if (binding != null) {
            val policyCheck = binding.policyCheck
            if (policyCheck != null && !policyCheck.isSelected) {
                policyNotAccepted = true
            }
        }
        if (policyNotAccepted) {
            val dialog = WxLoginDialog(activity)
            dialog.dismissCallback = LoginDismissCallback(activity)
            dialog.show()
        } else {
            PayHelper.instance.silentSignIn(activity, HwLoginCallback(activity))
        }
    }
}
