/*
 * Runs as a coroutine body for AutoRenewalFragment. It fetches the order through PayHelper, makes
 * the container fully opaque, and then fills the price, date, renewal button text and pay channel
 * views. Each lookup re-reads outer.binding and skips the view when the binding or the view is
 * null. A null order leaves every text unchanged.
 */
package com.raltevo.simple

import android.widget.LinearLayout
import android.widget.TextView
import com.realtime.translator.R
import java.util.Objects
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend block that fetches the order info and binds its price, date, renewal
 * action and pay channel to the fragment's views.
 */
class PayInfoLoadCoroutine(@JvmField val outer: AutoRenewalFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val order = PayHelper.fetchOrder(5)
        val binding = outer.binding
        val container: LinearLayout? = binding?.container
        // The container becomes opaque whether or not an order came back.
        if (container != null) {
            container.setAlpha(1.0F)
        }
        Objects.requireNonNull(outer)
        if (order != null) {
            val price = order.getPrice()
            if (price != null) {
                val outerBinding = outer.binding
                val priceView: TextView? = outerBinding?.priceView
                if (priceView != null) {
                    priceView.setText(PriceFormatter.changeF2Y(price.toLong().toString()))
                }
            }
            val time = order.getOrderTime()
            if (time != null) {
                val outerBinding2 = outer.binding
                val timeView: TextView? = outerBinding2?.dateView
                if (timeView != null) {
                    timeView.setText(DateFormatUtils.format(time.toLong(), "yyyy.MM.dd HH:mm"))
                }
            }
            val outerBinding3 = outer.binding
            val actionView: TextView? = if (outerBinding3 != null) outerBinding3.cancelButton else null
            if (actionView != null) {
                // A renew status of 1 shows the cancel-auto-renewal text, and any other value
                // shows the close text.
                actionView.setText(if (order.getRenewStatus() == 1) R.string.str_cancel_auto_renewal else R.string.str_close)
            }
            val year = order.getPayChannel()
            // Channel 5 and channel 1 each select their own string, while null or any other number
            // falls back to the third string.
            val channel2 = if (year != null && year == 5) {
                R.string.ts_pay_hua_wei
            } else if (year != null && year == 1) {
                R.string.ts_zhi_fu_bao_pay
            } else {
                R.string.ts_we_chat_pay
            }
            val outerBinding4 = outer.binding
            val payChannelView: TextView? = if (outerBinding4 != null) outerBinding4.payChannelView else null
            if (payChannelView != null) {
                payChannelView.setText(outer.getText(channel2))
            }
        }
    }
}
