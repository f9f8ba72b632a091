/*
 * Marks the setting fragment as paying before starting the purchase of its selected SKU.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.module.setting.SettingFragment

class SettingFragmentClickListener(
    val fragment: SettingFragment,
) : (View) -> Unit {

    override fun invoke(it: View) {
        fragment.isPaying = true
        fragment.purchaseSelectedSku()
    }
}
