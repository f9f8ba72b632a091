/*
 * Replaces the contents of the shared pending-SKU list with the given list, or just empties it
 * when given null.
 */
package com.raltevo.simple

object ListCacheUpdater : (List<*>?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(list: List<*>?) {
        val cachedSkuList = SkuDataHolder.pendingSkus as ArrayList<Any?>
        if (list != null) {
            cachedSkuList.clear()
            cachedSkuList.addAll(list)
        } else {
            cachedSkuList.clear()
        }
    }
}
