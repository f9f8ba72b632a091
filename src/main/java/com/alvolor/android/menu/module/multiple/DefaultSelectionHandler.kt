/*
 * Callback that receives a tag. When the tag equals expectedTag, it hides the header and makes the
 * first SKU the default selection, then updates the activity's selection fields and refreshes its
 * views. For any other tag, it only syncs selectedPosition with the index of selectedSkuDetail in
 * the adapter list.
 */
package com.alvolor.android.menu.module.multiple

import android.view.View

class DefaultSelectionHandler(
    private val expectedTag: String,
    private val activity: MultipleProductActivity
) : Function1<String, Unit> {
    override fun invoke(tag: String) {
        if (expectedTag == tag) {
            val activityRef = activity
            activityRef.binding?.layoutHeader?.visibility = View.GONE
            // Fall back to the first item as the default selection
            if (!activityRef.skuAdapter.skuList.isEmpty()) {
                activityRef.skuAdapter.skuList[0].isDefaultSelected = true
                activityRef.skuAdapter.skuList[0].sku.setSelected(true)
                activityRef.selectedSkuDetail = activityRef.skuAdapter.skuList[0]
                activityRef.selectedPosition = 0
                activityRef.selectedSkuDetail?.let {
                    activityRef.updateAutoRenewPrice(it)
                    activityRef.bindSkuDetail(it)
                }
            }
        } else {
            val activityRef = activity
            // indexOf gives -1 when selectedSkuDetail is null or not in the list, and then
            // selectedPosition keeps its old value.
            activityRef.skuAdapter.skuList.indexOf(activityRef.selectedSkuDetail).takeIf { it != -1 }?.let {
                activityRef.selectedPosition = it
            }
        }
    }
}
