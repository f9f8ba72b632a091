package com.raltevo.simple

/**
 * Each event is sent only when ReportChecker allows it: the report SDK has its context and app key.
 */
object PayReporter {

    fun reportPaySuccessA() {
        if (ReportChecker.canReport(EventReporter.context, EventReporter.config?.appKey)) {
            EventReporter.reportEvent("pay_success_a", null, true)
        }
    }

    fun reportPaySuccessHw() {
        if (ReportChecker.canReport(EventReporter.context, EventReporter.config?.appKey)) {
            EventReporter.reportEvent("pay_success_hw", null, true)
        }
    }

    fun reportPaySuccess() {
        if (ReportChecker.canReport(EventReporter.context, EventReporter.config?.appKey)) {
            EventReporter.reportEvent("pay_success", null, true)
        }
    }

    fun reportPaySuccessW() {
        if (ReportChecker.canReport(EventReporter.context, EventReporter.config?.appKey)) {
            EventReporter.reportEvent("pay_success_w", null, true)
        }
    }
}
