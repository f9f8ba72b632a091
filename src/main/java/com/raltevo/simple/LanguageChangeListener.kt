package com.raltevo.simple

import android.widget.RadioGroup
import com.alvolor.android.menu.module.setting.SettingFragment
import com.realtime.translator.R

/**
 * The settings banner's option radios: the choice is kept as the pay channel index that
 * the banner restores on resume: quarter 0, the offer 1, annual the SKU's own default (-1).
 */
class LanguageChangeListener(private val fragment: SettingFragment) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        fragment.selectedIndex = when (checkedId) {
            R.id.annualRadio -> -1
            R.id.quarterRadio -> 0
            R.id.detainRadio -> 1
            else -> fragment.selectedIndex
        }
    }
}
