package com.raltevo.simple

/**
 * Each event is sent only when SystemShell enables it for the channel. A null appConfig passes a
 * null channel to that check.
 */
object PayReporter {

    fun reportPaySuccessA() {
        if (SystemShell.isEnabledFor(EventReporter.context, EventReporter.appConfig?.channel)) {
            EventReporter.reportEvent("pay_success_a", null, true)
        }
    }

    fun reportPaySuccessHw() {
        if (SystemShell.isEnabledFor(EventReporter.context, EventReporter.appConfig?.channel)) {
            EventReporter.reportEvent("pay_success_hw", null, true)
        }
    }

    fun reportPaySuccess() {
        if (SystemShell.isEnabledFor(EventReporter.context, EventReporter.appConfig?.channel)) {
            EventReporter.reportEvent("pay_success", null, true)
        }
    }

    fun reportPaySuccessW() {
        if (SystemShell.isEnabledFor(EventReporter.context, EventReporter.appConfig?.channel)) {
            EventReporter.reportEvent("pay_success_w", null, true)
        }
    }
}
