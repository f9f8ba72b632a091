package com.raltevo.simple

import android.app.Activity
import android.content.Intent
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.page.PlNoteLoginActivity

/**
 * The one-key login request failed (network or server): reported as net_err, then the note login
 * page opens as after a refused login, and the one-key page closes.
 */
internal class OneKeyLoginErrorHandler(private val activity: Activity?) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        LogUtil.error("PhoneLoginHelper", "onTokenSuccess onError ${e.message}")
        PhoneLoginHelper.mPlCallback?.onLoginFailed("one_key_login", "-1", "-1", "net_err")
        activity?.let {
            val intent = Intent(it, PlNoteLoginActivity::class.java)
            intent.putExtra("is_show_ali_login", OneKeyLoginConfig.loginReady)
            intent.putExtra("open_type", "dire_open")
            it.startActivity(intent)
        }
        OneKeyLoginConfig.authHelper?.quitLoginPage()
    }
}
