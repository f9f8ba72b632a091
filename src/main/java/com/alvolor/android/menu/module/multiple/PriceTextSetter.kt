/*
 * Price callback that shows the received price in the holder's price text, prefixed with ¥.
 */
package com.alvolor.android.menu.module.multiple

class PriceTextSetter(private val outerHolder: MultipleProductActivity.SkuViewHolder) : Function1<String, Unit> {
    override operator fun invoke(showPrice: String) {
        outerHolder.binding.priceText.text = "¥$showPrice"
    }
}
