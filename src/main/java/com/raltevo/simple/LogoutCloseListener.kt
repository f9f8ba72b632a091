/*
 * Click callback that finishes the given logout activity, closing that screen.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.setting.LogoutActivity

class LogoutCloseListener(private val activity: LogoutActivity) : Function1<View, Unit> {

    override fun invoke(v: View) {
        activity.finish()
    }
}
