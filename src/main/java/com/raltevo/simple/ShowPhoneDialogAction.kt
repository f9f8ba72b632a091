/*
 * Shows an OnlineTimeDialog with the fragment's phone number and online time, using string
 * resources when either is null. It does nothing while the fragment has no context.
 */
package com.raltevo.simple

import android.view.View
import com.realtime.translator.R
import com.alvolor.android.menu.module.setting.SettingFragment

class ShowPhoneDialogAction(private val fragment: SettingFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        val fragment = fragment
        fragment.context?.let { ctx ->
            val tel = fragment.phoneNumber ?: fragment.getString(R.string.ts_phone_number)
            val onlineTime = fragment.onlineTime ?: fragment.getString(R.string.ts_online_custom_time)
            OnlineTimeDialog(ctx, tel, onlineTime).show()
        }
    }
}
