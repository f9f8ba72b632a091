package com.raltevo.simple

import androidx.recyclerview.widget.RecyclerView

/**
 * Gives a list its layout manager and a new [MultiTypeAdapter]; the caller registers the row
 * binders and sets the adapter (or a wrapper of it) on the list.
 */
object AdapterFactory {
    @JvmStatic
    fun <T> create(recyclerView: RecyclerView, layoutManager: RecyclerView.LayoutManager): MultiTypeAdapter<T> {
        recyclerView.layoutManager = layoutManager
        return MultiTypeAdapter()
    }
}
