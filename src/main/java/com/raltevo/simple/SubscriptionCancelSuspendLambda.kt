/*
 * Cancels an auto-renewing subscription through PayHelper and reports the outcome: success logs an
 * analytics event and relabels the cancel button, while failure shows a toast and logs the error
 * code when one exists.
 */
package com.raltevo.simple

import kotlinx.coroutines.CoroutineScope

import android.os.Bundle
import com.realtime.translator.R

class SubscriptionCancelSuspendLambda(private val viewModel: AutoRenewalFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = PayHelper.unsubscribe(5)
        // A null result counts as failure.
        if (result?.isSuccess() == true) {
            AnalyticsReporter3.reportEventWithBundle(AppContext.context, "auto_renewal_cancel_success", null)
            viewModel.binding?.cancelButton?.setText(R.string.str_close)
        } else {
            val errorCode = result?.error()?.code()
            // Code H4041 gets its own message; any other code, or none, gets the generic failure
            // toast, and no failure event is sent without a code.
            if ("H4041" == errorCode) {
                ToastUtils.show(R.string.str_user_refund_frequency_limitl)
            } else {
                ToastUtils.show(R.string.str_cancel_failed)
            }
            val code = result?.error()?.code()
            if (code != null) {
                val bundle = Bundle()
                bundle.putString("reason", code)
                AnalyticsReporter3.reportEventWithBundle(AppContext.context, "auto_renewal_cancel_failed", bundle)
            }
        }
    }
}
