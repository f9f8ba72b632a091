/*
 * Price callback that writes the received display price, as is, into the holder's original-price
 * text.
 */
package com.alvolor.android.menu.module.multiple

class OriginalPriceSetter(private val outerHolder: MultipleProductActivity.SkuViewHolder) : Function1<String, Unit> {
    override fun invoke(showPrice: String) {
        outerHolder.binding.originalPriceText.text = showPrice
    }
}
