package com.raltevo.simple

import com.alvolor.android.menu.bean.sub.SkuDetail
import com.alvolor.android.menu.module.multiple.MultipleProductActivity

/**
 * Runs before the login that a purchase needs: the purchase is kept on the page, which runs it
 * when the login reports back (MsgEvent 8).
 */
class LoginBeforePayAction(
    private val activity: MultipleProductActivity,
    private val detail: SkuDetail,
    private val source: String
) : () -> Unit {
    override fun invoke() {
        activity.pendingAction = PurchaseRunnable(activity, detail, source)
    }
}
