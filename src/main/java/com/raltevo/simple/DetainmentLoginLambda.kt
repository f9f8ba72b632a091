package com.raltevo.simple

import com.alvolor.android.menu.module.detainment.DetainmentVipActivity

/**
 * Runs before the login that the retention page's purchase needs: the purchase is kept on the
 * page, which runs it when the login reports back (MsgEvent 8).
 */
class DetainmentLoginLambda(
    private val activity: DetainmentVipActivity,
    private val sku: SkuInfo
) : () -> Unit {
    override fun invoke() {
        activity.pendingAction = DetainmentRunnable(activity, sku)
    }
}
