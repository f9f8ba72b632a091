package com.raltevo.simple

/** Keeps the page2 skus (the retention offer's) in SkuDataHolder.paidSkus; null empties it. */
object PageQueryCallback : (List<*>?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(list: List<*>?) {
        SkuDataHolder.paidSkus.clear()
        if (list != null) {
            SkuDataHolder.paidSkus.addAll(list as List<SkuInfo>)
        }
    }
}
