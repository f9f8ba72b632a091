package com.raltevo.simple

/**
 * Hands [callback] the price shown for a sku: the currency sign followed by its display price in
 * yuan, e.g. "¥19.9" for 1990 fen.
 */
object PriceFetcher {
    @JvmStatic
    fun fetch(sku: SkuInfo, symbol: CharSequence, callback: (String) -> Unit) {
        callback(symbol.toString() + PriceFormatter.changeF2Y(sku.getDisplayPrice().toString()))
    }
}
