package com.raltevo.simple

import android.widget.CompoundButton
import com.alvolor.android.menu.module.renewal.RenewalManagerActivity

/** The renewal page's switch picks its page: off is auto-renewal (0), on is open records (1). */
class RenewalCheckedChangeListener(private val activity: RenewalManagerActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        activity.binding.viewPager.currentItem = if (isChecked) 1 else 0
    }
}
