/*
 * Handles the buy button on the multiple-product screen by showing a toast and stopping when
 * offline, and otherwise starting payment for the selected product. An auto-renewing product whose
 * imageIcon is not selected first gets a renewal protocol dialog showing its price. Confirming
 * that dialog selects the icon and pays.
 */
package com.raltevo.simple

import android.view.View
import android.widget.Toast
import com.realtime.translator.R
import com.alvolor.android.menu.module.multiple.MultipleProductActivity

class MultipleProductClickHandler(
    private val activity: MultipleProductActivity,
    private val productViews: HomeTabBinding,
) : Function1<View, Unit> {

    override fun invoke(v: View) {
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            Toast.makeText(activity, R.string.ts_main_net_error, Toast.LENGTH_SHORT).show()
            return
        }
        v.setOnTouchListener(ClickTrackingListener("mul_pay"))
        if (activity.selectedSkuDetail?.isAutoRenewalItem == true && !productViews.imageIcon.isSelected) {
            val protocolConfirmDialog = RenewProtocolDialog(v.context)
            val detail = activity.selectedSkuDetail
            if (detail != null) {
                val sku = detail.sku
                // Protocol type falls back to 1 when the SKU is missing.
                protocolConfirmDialog.protocolType = sku?.protocolType ?: 1
                val showPrice = PriceLambda(protocolConfirmDialog, detail)
                if (sku != null) {
                    // The subscribe price is formatted through changeF2Y and shown only when the
                    // SKU exists.
                    showPrice.invoke(PriceFormatter.changeF2Y(sku.subscribePrice.toString()))
                }
            }
            protocolConfirmDialog.setConfirmListener {
                productViews.imageIcon.isSelected = true
                // Rereads selectedSkuDetail at confirm time, so it pays for whatever is selected
                // then.
                MultipleProductActivity.gotoPay(activity, activity.selectedSkuDetail, MultipleProductActivity.getPayType(activity), "multiple_product_page", false)
            }
            protocolConfirmDialog.show()
        } else {
            MultipleProductActivity.gotoPay(activity, activity.selectedSkuDetail, MultipleProductActivity.getPayType(activity), "multiple_product_page", false)
        }
    }
}
