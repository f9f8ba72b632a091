/*
 * Click handler on the login screen: if the binding's tab text view exists and is not selected, it
 * shows a WxLoginDialog with a WxLoginTabSelector as its dismiss callback; otherwise it starts the
 * login directly.
 */
package com.raltevo.simple

import android.view.View
import android.widget.TextView
import com.alvolor.android.menu.login.WxLoginActivity

class WxLoginClickHandler(val activity: WxLoginActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        val binding = this.activity.binding as WxLoginBinding?
        var showDialog = false
        if (binding != null) {
            val tabTextView: TextView? = binding.tabTextView
            if (tabTextView != null && !tabTextView.isSelected) {
                showDialog = true
            }
        }
        // A null binding or a missing tab view also leads straight to startWxLogin.
        if (showDialog) {
            val wxLoginDialog = WxLoginDialog(this.activity)
            wxLoginDialog.dismissCallback = WxLoginTabSelector(this.activity)
            wxLoginDialog.show()
        } else {
            WxLoginActivity.startWxLogin(this.activity)
        }
    }
}
