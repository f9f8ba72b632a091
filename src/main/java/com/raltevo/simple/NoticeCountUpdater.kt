/*
 * Updates the settings screen's notice badge from a count: hidden at zero or below, otherwise
 * shown with the number, or a fixed string above 99; a null count or binding leaves the badge
 * untouched.
 */
package com.raltevo.simple

import android.view.View
import com.realtime.translator.R
import com.alvolor.android.menu.module.setting.SettingFragment

class NoticeCountUpdater(private val settingsFragment: SettingFragment) : (Int?) -> Unit {

    override fun invoke(count: Int?) {
        count?.let {
            val c = it
            settingsFragment.binding?.tvNoticeCount?.visibility = if (c > 0) View.VISIBLE else View.GONE
            settingsFragment.binding?.tvNoticeCount?.text = if (c > 99) {
                settingsFragment.getString(R.string.hello_notice_count_max)
            } else {
                c.toString()
            }
        }
    }
}
