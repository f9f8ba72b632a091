/*
 * Reacts to a tag string. When the tag equals the one given at construction, it shows or hides the
 * activity's header by the SKU's countdown flag and sets four text views to "00". If the binding
 * is null, the safe calls skip every update.
 */
package com.raltevo.simple

import android.view.View
import com.alvolor.android.menu.bean.sub.SkuDetail
import com.alvolor.android.menu.module.multiple.MultipleProductActivity

class SkuCountdownUpdater(
    val targetTag: String,
    val activity: MultipleProductActivity,
    val skuDetail: SkuDetail
) : Function1<String, Unit> {
    override fun invoke(tag: String) {
        // Only an exact, case-sensitive match with targetTag runs the update; any other tag is
        // ignored.
        if (targetTag == tag) {
            // Set visibility of the layout header
            activity.binding?.layoutHeader?.visibility =
                if (skuDetail.isShowCountdown()) View.VISIBLE else View.GONE

            // Reset the countdown TextView components to "00"
            activity.binding?.textTab?.text = "00"
            activity.binding?.textDescription?.text = "00"
            activity.binding?.textFooter?.text = "00"
            activity.binding?.textSubtitle?.text = "00"
        }
    }
}
