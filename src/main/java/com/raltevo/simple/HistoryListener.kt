package com.raltevo.simple

/**
 * Told by a page loader whether more pages of history remain.
 */
fun interface HistoryListener {
    fun setHasMore(hasMore: Boolean)
}
