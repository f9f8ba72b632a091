package com.raltevo.simple

/**
 * Turns a sku's shown price into its tag key (tag prefix + price + tag suffix) and hands the key
 * to [onTag]; skus with the same key are one product sold through several pay channels.
 */
class SkuTagHandler(
    private val sku: SkuInfo?,
    private val onTag: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(price: String) {
        onTag("${sku?.getTagPrefix() ?: ""}$price${sku?.getTagSuffix() ?: ""}")
    }
}
