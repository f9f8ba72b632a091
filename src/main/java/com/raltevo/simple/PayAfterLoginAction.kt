package com.raltevo.simple

import com.alvolor.android.menu.bean.sub.SkuDetail
import com.alvolor.android.menu.module.multiple.MultipleProductActivity

/** Starts the purchase of a logged-in user: the kept purchase is dropped and this one runs. */
class PayAfterLoginAction(
    private val activity: MultipleProductActivity,
    private val detail: SkuDetail,
    private val source: String
) : () -> Unit {
    override fun invoke() {
        activity.pendingAction = null
        PurchaseRunnable(activity, detail, source).run()
    }
}
