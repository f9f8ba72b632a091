/*
 * Price callback that shows the header while the tag's countdown has not expired and hides it once
 * it has.
 */
package com.alvolor.android.menu.module.multiple

import android.view.View
import com.raltevo.simple.VipCountDownTimeManager

class TagVisibilitySetter(
    private val activity: MultipleProductActivity
) : Function1<String, Unit> {
    override fun invoke(tag: String) {
        activity.binding?.layoutHeader?.visibility = if (VipCountDownTimeManager.isSkuExpired(tag)) View.GONE else View.VISIBLE
    }
}
