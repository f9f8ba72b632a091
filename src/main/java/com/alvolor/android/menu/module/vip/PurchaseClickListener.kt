/*
 * Click handler for the purchase button: with a network connection it dispatches a PurchaseAction
 * to the activity's view model, otherwise it only shows a short network-error toast.
 */
package com.alvolor.android.menu.module.vip

import android.view.View
import android.widget.Toast
import com.realtime.translator.R
import com.raltevo.simple.NetworkUtil

class PurchaseClickListener(private val activity: VipSingleItemActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        if (NetworkUtil.isNetworkAvailable(activity)) {
            // The plan index is read from the activity on each click, not captured when the
            // listener is built.
            activity.viewModel?.dispatch(
                VipAction.PurchaseAction(
                    VipSingleItemActivity.getPlanIndex(activity),
                    "single_product_page",
                    false
                )
            )
        } else {
            Toast.makeText(
                activity,
                R.string.ts_main_net_error,
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
