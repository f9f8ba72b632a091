/*
 * Click handler for a SKU row that moves the selection to this row. It marks the row selected and
 * clears the previous one, then stores skuDetail and its position on the activity. It then rebinds
 * the views and fetches the new SKU's price, so that TagVisibilitySetter can show or hide the
 * header.
 */
package com.alvolor.android.menu.module.multiple

import android.view.View
import com.alvolor.android.menu.bean.sub.SkuDetail
import com.raltevo.simple.CurrencySymbols
import com.raltevo.simple.PriceFetcher
import com.raltevo.simple.SkuPriceCallback2

class SelectItemHandler(
    private val activity: MultipleProductActivity,
    private val viewHolder: MultipleProductActivity.SkuViewHolder,
    private val skuDetail: SkuDetail
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val activityRef = activity
        viewHolder.apply {
            // Tapping the row that is already selected does nothing; return@apply leaves only the
            // apply block.
            if (activityRef.selectedPosition == viewHolder.absoluteAdapterPosition) return@apply
            activityRef.skuAdapter.skuList[absoluteAdapterPosition].isDefaultSelected = true
            activityRef.skuAdapter.skuList[absoluteAdapterPosition].sku.setSelected(true)
            activityRef.skuAdapter.notifyItemChanged(absoluteAdapterPosition)
            // Clear the previously selected item, if it is still in range
            activityRef.selectedPosition.takeIf { it != -1 && it < activityRef.skuAdapter.skuList.size }?.let {
                activityRef.skuAdapter.skuList[activityRef.selectedPosition].isDefaultSelected = false
                activityRef.skuAdapter.skuList[activityRef.selectedPosition].sku.setSelected(false)
                activityRef.skuAdapter.notifyItemChanged(activityRef.selectedPosition)
            }
            // The selection fields change only after the old row is cleared, because that step
            // reads the previous selectedPosition.
            activityRef.selectedSkuDetail = skuDetail
            activityRef.selectedPosition = absoluteAdapterPosition
            activityRef.bindSkuDetail(skuDetail)
            activityRef.updateAutoRenewPrice(skuDetail)
            val sku = skuDetail.sku
            val callback = SkuPriceCallback2(sku, "page1", TagVisibilitySetter(activityRef))
            // When skuDetail.sku is null, no price fetch is made.
            if (sku != null) {
                PriceFetcher.fetch(sku, CurrencySymbols.symbolOf('¥'), callback)
            }
            activityRef.selectedSkuDetail
        }
    }
}
