/*
 * Click handler for the settings login entry. It clears the fragment's paying flag, then shows an
 * unbind choice dialog if the user has a non-blank token, or otherwise starts one-key phone login.
 */
package com.raltevo.simple

import android.view.View
import com.callaren.phonelogin.PhoneLoginHelper
import com.alvolor.android.menu.module.setting.SettingFragment

class SettingLoginClickListener(
    private val fragment: SettingFragment
) : Function1<View, Unit> {
    override operator fun invoke(view: View) {
        fragment.isPaying = false
        var isLogin = false
        // Missing user info leaves isLogin false, so the login path is taken.
        PaySdkCore.userInfoFlow.value?.apply {
            if (token.isNullOrBlank().not()) {
                isLogin = true
            }
        }
        if (isLogin) {
            fragment.context?.let {
                ChoiceDialog(it).apply {
                    listener = UnbindSuccessLambda(fragment)
                }.show()
            }
        } else {
            if (fragment.activity != null) {
                PhoneLoginHelper.startOneKeyLogin(fragment.activity, 15, true)
            }
        }
    }
}
