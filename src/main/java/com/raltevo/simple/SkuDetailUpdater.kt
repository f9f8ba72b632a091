/*
 * Tag-filtered callback that refreshes a SKU's countdown visibility, remaining-quantity text and
 * the day, hour, minute and second fields on the product screen.
 */
package com.raltevo.simple

import android.view.View
import com.realtime.translator.R
import com.alvolor.android.menu.bean.sub.SkuDetail
import com.alvolor.android.menu.module.multiple.MultipleProductActivity
import kotlin.math.abs

class SkuDetailUpdater(val tag: String, val activity : MultipleProductActivity, val detail : SkuDetail, val cacheKey : Long) : (String) -> Unit {


    override fun invoke(tag: String) {
        // Only the tag given at construction passes; any other tag leaves the views unchanged.
        if (this.tag != tag) return
        activity.binding?.countdownLayout?.visibility =
            if (detail.isShowCountdown) View.VISIBLE else View.GONE
        activity.binding?.limitNumText?.run {
            text =
                resources.getString(
                    R.string.str_vip_multiple_limit_num,
                    (abs(detail.sku.getLimitCount() - detail.sku.getSoldCount()).toString())
                )
        }
        val countdown = CountdownFormatter.getCountDownTime(cacheKey)
        // Fewer than four parts leave the four time fields as they were.
        if (countdown.size > 3) {
            activity.binding?.daysText?.text = countdown[0]
            activity.binding?.hoursText?.text = countdown[1]
            activity.binding?.minutesText?.text = countdown[2]
            activity.binding?.secondsText?.text = countdown[3]
        }
    }

}
