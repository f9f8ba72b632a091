package com.raltevo.simple

/**
 * Hands [callback] the price that a sku's countdown is keyed by: the currency sign followed by its
 * price in yuan (not the special price), e.g. "¥19.9" for 1990 fen, as the splash and the
 * countdown pages form it.
 */
object PriceFetcher {
    @JvmStatic
    fun fetch(sku: SkuInfo, symbol: CharSequence, callback: (String) -> Unit) {
        callback(symbol.toString() + PriceFormatter.changeF2Y(sku.getPrice().toString()))
    }
}
