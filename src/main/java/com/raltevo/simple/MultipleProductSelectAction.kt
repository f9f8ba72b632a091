/*
 * When invoked with no arguments, marks the tab icon selected, then starts payment for the
 * activity's currently selected SKU with the activity's pay type, labelled as the multiple-product
 * page.
 */
package com.raltevo.simple

import com.alvolor.android.menu.module.multiple.MultipleProductActivity

class MultipleProductSelectAction(
    private val binding: HomeTabBinding,
    private val activity: MultipleProductActivity
) : () -> Unit {

    override fun invoke() {
        binding.imageIcon.isSelected = true
        MultipleProductActivity.gotoPay(
            activity = activity,
            detail = activity.selectedSkuDetail,
            payType = MultipleProductActivity.getPayType(activity),
            pageType = "multiple_product_page",
            fromMultiplePage = false
        )
    }
}
