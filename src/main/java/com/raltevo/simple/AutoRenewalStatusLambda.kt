/*
 * Suspending action that calls unsubscribe(1) on PayHelper and returns the response's boolean
 * data, or false when the response or its data is null.
 */
package com.raltevo.simple

import com.alvolor.android.menu.module.multiple.ManageAutoRenewalActivity

class AutoRenewalStatusLambda(val activity: ManageAutoRenewalActivity) : suspend () -> Boolean {

    override suspend fun invoke(): Boolean {
        var cancelAutoRenew = false
        val baseResponse: ApiResult<Boolean>? = PayHelper.instance.unsubscribe(1)
        if (baseResponse != null) {
            val biz: Boolean? = baseResponse.data
            if (biz != null) {
                cancelAutoRenew = biz
            }
        }
        return cancelAutoRenew
    }
}
