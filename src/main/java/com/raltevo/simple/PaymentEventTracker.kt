/*
 * Reports a paid event and then an xh_paid event, only when ReportChecker allows reporting for the
 * reporter's context and app key.
 */
package com.raltevo.simple

import java.util.HashMap

/**
 * 支付事件追踪
 */
object PaymentEventTracker {
    @JvmStatic
    fun logPaidEvent(eventKey: String) {
        val context = EventReporter.context
        if (ReportChecker.canReport(context, EventReporter.config?.appKey)) {
            val params: MutableMap<String, Any> = HashMap()
            params["paymentAmount"] = 0.0
            // The amount is always 0.0, and the currency is CNY for mapping 1, USD for 2, and
            // omitted otherwise.
            when (EventReporter.CurrencyMapping.ordinals[0]) {
                1 -> params["paymentCurrency"] = "CNY"
                2 -> params["paymentCurrency"] = "USD"
            }
            DeviceReporter.report(eventKey, System.currentTimeMillis(), params)
            EventReporter.reportEvent("xh_paid", null, false)
        }
    }
}
