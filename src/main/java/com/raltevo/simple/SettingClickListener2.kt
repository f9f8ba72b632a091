/*
 * Click listener for the settings screen whose behaviour is chosen by type. A type of 0 toggles
 * auto-play, reports the new state and saves it; any other value opens a membership page chosen by
 * VIP status and a debug flag.
 */
package com.raltevo.simple

import android.content.Intent
import android.view.View
import com.alvolor.android.menu.module.multiple.MultipleProductActivity
import com.alvolor.android.menu.module.multiple.VipStatusActivity
import com.alvolor.android.menu.module.multiple.simple.SimplePage2Activity
import com.alvolor.android.menu.module.setting.SettingFragment

internal class SettingClickListener2(private val fragment: SettingFragment, private val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // Flips the switch's selected state; with no binding nothing flips, and the steps
                // below report "off" and store false.
                fragment.binding?.autoPlaySwitch?.let {
                    it.isSelected = !(fragment.binding?.autoPlaySwitch?.isSelected ?: true)
                }
                // This local type is the report value and hides the constructor's type inside this
                // branch.
                val type = if (fragment.binding?.autoPlaySwitch?.isSelected == true) "on" else "off"
                AnalyticsReporter.sendReport(
                    mutableMapOf(
                        "key" to "translator_autoread_setup",
                        "type" to type
                    )
                )
                AppConfigSp.instance.putBoolean(
                    "key_is_auto_play",
                    fragment.binding?.autoPlaySwitch?.isSelected ?: false
                )
            }
            else -> {
                val context = fragment.context ?: return
                // VIP users see their status page; others go to SimplePage2Activity when
                // DebugFlags.useSimplePage is set, otherwise to MultipleProductActivity, each
                // tagged with the setting_page source.
                val absolute = VipPreferences.instance.isVip()
                if (absolute) {
                    val intent = Intent(context, VipStatusActivity::class.java)
                    intent.putExtra("fromSource", "setting_page")
                    context.startActivity(intent)
                } else {
                    if (DebugFlags.useSimplePage) {
                        SimplePage2Activity.start(context, "setting_page")
                    } else {
                        val intent = Intent(context, MultipleProductActivity::class.java)
                        intent.putExtra("fromSource", "setting_page")
                        context.startActivity(intent)
                    }
                }
            }
        }
    }
}
