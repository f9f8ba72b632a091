/*
 * Handles clicks on the subscription info screen. Type 0 starts an HMS in-app purchase activity
 * with request type 2 and no product ID, and passes success to CallbackDispatcher. Any other type
 * shows a cancel-subscription dialog whose OK button uses SubInfoClickListener2 with type 1.
 */
package com.raltevo.simple

import android.view.View
import com.huawei.hms.iap.Iap
import com.huawei.hms.iap.entity.StartIapActivityReq
import com.tools.pay.R
import com.tools.pay.ui.SubInfoActivity

class SubInfoClickListener(
    private val activity: SubInfoActivity,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (type == 0) {
            Iap.getIapClient(PayHelper.context)
                .startIapActivity(
                    StartIapActivityReq().apply {
                        setType(2)
                        setSubscribeProductId(null)
                    }
                )
                .addOnSuccessListener(CallbackDispatcher(activity))
            return
        }
        val dialog: CancelSubscriptionDialog = CancelSubscriptionDialog(activity)
        dialog.setDescription(activity.getString(R.string.pay_sdk_cancel_sub_desc))
        dialog.setPositiveButton(activity.getString(R.string.ok), SubInfoClickListener2(activity, 1))
        dialog.show()
    }
}
