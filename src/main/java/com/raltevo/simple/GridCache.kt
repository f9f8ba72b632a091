/*
 * Holds at most one cached GridDividerParams, keyed by span count and item count. put replaces
 * that entry, and clear removes it.
 */
package com.raltevo.simple

class GridCache : GridCacheStore {
    var totalB: CacheEntry? = null

    override fun put(totalA: Int, totalB: Int, totalC: GridDividerParams) {
        this.totalB = CacheEntry(totalA, totalB, totalC)
    }

    override fun get(totalA: Int, totalB: Int): GridDividerParams? {
        val cached = this.totalB
        // Both keys must match. After put(3, 10, p), get(3, 10) returns p, but get(3, 11) returns
        // null.
        return if (cached != null && cached.spanCount == totalA && cached.itemCount == totalB) {
            cached.grid
        } else {
            null
        }
    }

    override fun clear() {
        totalB = null
    }

    data class CacheEntry(
        val spanCount: Int,
        val itemCount: Int,
        val grid: GridDividerParams,
    )
}
