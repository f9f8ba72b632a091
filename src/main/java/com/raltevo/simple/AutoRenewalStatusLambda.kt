package com.raltevo.simple

import com.alvolor.android.menu.module.multiple.ManageAutoRenewalActivity

class AutoRenewalStatusLambda(val activity: ManageAutoRenewalActivity) : suspend () -> Boolean {

    /**
     * Returns false when the response or its biz is null.
     */
    override suspend fun invoke(): Boolean {
        var cancelAutoRenew = false
        val baseResponse: BaseResponse? = PayHelper.instance.unsubscribe(1) as LoginResponse?
        if (baseResponse != null) {
            val biz: BaseBiz? = baseResponse.getBiz()
            if (biz != null) {
                cancelAutoRenew = biz.isCancelled()
            }
        }
        return cancelAutoRenew
    }
}
