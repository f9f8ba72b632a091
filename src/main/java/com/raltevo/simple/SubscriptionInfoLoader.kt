/*
 * Loads the current subscription order for SubInfoActivity and fills in its next pay date, next
 * amount, pay channel and cancel button. Channels are queried in order, an empty SubscriptionInfo
 * is used when none answers, and missing or non-positive values show the no-info string.
 */
package com.raltevo.simple

import android.widget.TextView
import com.tools.pay.R
import com.tools.pay.ui.SubInfoActivity
import java.text.SimpleDateFormat
import java.util.Locale

internal class SubscriptionInfoLoader(private val activity: SubInfoActivity) {
    suspend fun load() {
        val ids = activity.channels
        var order: SubscriptionInfo? = null
        // Query each channel until one returns an order with a pay channel
        for (id in ids) {
            // The loop still visits later ids but does not fetch once payChannel is set; with no
            // hit, the last fetched order is kept.
            if (order == null || order.payChannel == null) {
                order = PayHelper.fetchOrder(id)
            }
        }
        if (order == null) {
            order = SubscriptionInfo()
        }
        // -1 marks that no channel is known.
        activity.channelIndex = order.payChannel ?: -1
        val nextDateText = activity.findViewById<TextView>(R.id.next_pay_date)
        val nextPayDate = order.nextPayDate
        nextDateText.text = if (nextPayDate != null) {
            if (nextPayDate > 0) {
                try {
                    val sdf = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault())
                    // The value is formatted as a number of epoch milliseconds; a formatting error
                    // leaves the field empty.
                    sdf.format(nextPayDate)
                } catch (e: Exception) {
                    ""
                }
            } else {
                activity.getString(R.string.pay_sdk_no_sub_info)
            }
        } else {
            activity.getString(R.string.pay_sdk_no_sub_info)
        }
        val nextAmountText = activity.findViewById<TextView>(R.id.next_pay_amount)
        val nextPayAmount = order.nextPayAmount
        nextAmountText.text = if (nextPayAmount != null) {
            // The amount is in hundredths, so 1999 shows as 19.99元.
            if (nextPayAmount > 0) {
                (nextPayAmount / 100f).toString() + "元"
            } else {
                activity.getString(R.string.pay_sdk_no_sub_info)
            }
        } else {
            activity.getString(R.string.pay_sdk_no_sub_info)
        }
        val channelText = activity.findViewById<TextView>(R.id.pay_channel)
        channelText.text = if (order.payChannel != null) {
            PayHelper.getPayChannelName(order.payChannel!!)
        } else {
            activity.getString(R.string.pay_sdk_no_sub_info)
        }
        // Cancelling is enabled only when renewStatus is exactly 1.
        activity.findViewById<TextView>(R.id.cancel_sub).isEnabled = order.renewStatus == 1
    }
}
