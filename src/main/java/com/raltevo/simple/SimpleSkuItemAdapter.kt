/*
 * Fills one paywall row from a SkuDetail: the row's selected state from isDefaultSelected, the sku
 * name, the shown price (fen, passed through PriceFormatter.changeF2Y) behind a yen sign, and the
 * price description. This page always hides the countdown view.
 */
package com.raltevo.simple

import android.view.View
import android.widget.TextView
import com.alvolor.android.menu.bean.sub.SkuDetail
import com.realtime.translator.R

/** One sku row of the simple paywall page (item_pay_way_layout): title, price and description. */
class SimpleSkuItemAdapter : BaseItemAdapter(R.layout.item_pay_way_layout) {
    override fun convert(holder: ItemViewHolder, item: Any?, position: Int) {
        val detail = item as SkuDetail
        // A detail without a sku returns early and leaves the recycled row with whatever it last
        // showed.
        val sku = detail.sku ?: return
        holder.getView(R.id.cl_item_root).isSelected = detail.isDefaultSelected
        (holder.getView(R.id.tv_item_pay_title) as TextView).text = sku.name
        (holder.getView(R.id.tv_item_pay_price) as TextView).text = "¥" + PriceFormatter.changeF2Y(sku.showPrice.toString())
        (holder.getView(R.id.tv_item_pay_tag) as TextView).text = sku.priceDesc
        holder.getView(R.id.multipleTvCountDownTime).visibility = View.GONE
    }
}
