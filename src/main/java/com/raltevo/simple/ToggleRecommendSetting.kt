/*
 * Flips the clicked view's selected state and saves the new value under settingRecommendTag.
 */
package com.raltevo.simple

import android.view.View

internal object ToggleRecommendSetting : (View) -> Unit {
    override fun invoke(v: View) {
        val new = !v.isSelected
        v.isSelected = new
        AppConfigSp.instance.putBoolean("settingRecommendTag", new)
    }
}
