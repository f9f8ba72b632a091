package com.raltevo.simple

import android.content.Intent
import android.view.View
import com.alvolor.android.menu.module.setting.LogoutActivity

/** The account button on the user card opens the account deletion page. */
object InfoClickAction : (View) -> Unit {
    override fun invoke(view: View) {
        val context = view.context ?: return
        context.startActivity(Intent(context, LogoutActivity::class.java))
    }
}
