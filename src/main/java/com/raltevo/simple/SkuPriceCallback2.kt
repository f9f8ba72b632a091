/*
 * Passes label, price, code and subPage, joined by commas, to onResult if it is set. A null sku
 * gives the text "null" in both of its fields.
 */
package com.raltevo.simple

class SkuPriceCallback2(
    val sku: SkuInfo?,
    val subPage: String,
    val onResult: ((String) -> Unit)?,
) : (String) -> Unit {
    override fun invoke(price: String) {
        onResult?.invoke("${sku?.getLabel()},${price},${sku?.getCode()},${subPage}")
    }
}
