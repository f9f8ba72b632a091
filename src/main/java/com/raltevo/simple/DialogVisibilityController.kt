/*
 * Every adapter callback is forwarded to one ConcatAdapter, so this adapter only relays: the list
 * asks it for counts, types and holders and gets the ConcatAdapter's answers. An observer
 * registered at construction turns each change the ConcatAdapter reports into the same
 * notification on this adapter. That includes changes it relays from content and from added
 * headers. emptyView stays outside the rows; only setEmptyViewVisibility touches it.
 */
package com.raltevo.simple

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows header views above a list's own adapter ([content]). The rows come from a ConcatAdapter
 * of one one-row adapter per header followed by [content], so the content rows keep their own
 * positions (bindingAdapterPosition) and the content's notifications reach the list.
 * setEmptyViewVisibility shows or hides [emptyView], when one is set.
 */
class DialogVisibilityController(val content: RecyclerView.Adapter<out RecyclerView.ViewHolder>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts with content alone, and headers are only ever inserted before it, so content stays
     * the last adapter.
     */
    private val rows = ConcatAdapter(content)
    var emptyView: View? = null

    init {
        // Range moves are reported as a full data-set change; every other notification keeps its
        // positions and payload.
        rows.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = notifyDataSetChanged()
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) =
                notifyItemRangeChanged(positionStart, itemCount)
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) =
                notifyItemRangeChanged(positionStart, itemCount, payload)
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) =
                notifyItemRangeInserted(positionStart, itemCount)
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) =
                notifyItemRangeRemoved(positionStart, itemCount)
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) =
                notifyDataSetChanged()
        })
    }

    /** Adds [view] as the last header, above the content rows. */
    fun addHeaderView(view: View) {
        // Inserting at size - 1 puts the header just before content: with two headers present,
        // adapters.size is 3, so the new one goes to index 2 and becomes the third header.
        rows.addAdapter(rows.adapters.size - 1, HeaderAdapter(view))
    }

    fun setEmptyViewVisibility(visible: Boolean) {
        emptyView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun getItemCount(): Int = rows.itemCount

    /**
     * Returns the ConcatAdapter's own type, which onCreateViewHolder hands back to it unchanged so
     * it can pick the adapter that owns the row.
     */
    override fun getItemViewType(position: Int): Int = rows.getItemViewType(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        rows.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        rows.onBindViewHolder(holder, position)

    override fun findRelativeAdapterPositionIn(
        adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>,
        viewHolder: RecyclerView.ViewHolder,
        localPosition: Int
    ): Int = rows.findRelativeAdapterPositionIn(adapter, viewHolder, localPosition)

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) = rows.onViewRecycled(holder)

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean = rows.onFailedToRecycleView(holder)

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) = rows.onViewAttachedToWindow(holder)

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) = rows.onViewDetachedFromWindow(holder)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) = rows.onAttachedToRecyclerView(recyclerView)

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) = rows.onDetachedFromRecyclerView(recyclerView)

    private class HeaderAdapter(private val view: View) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        // One row per header, so each header shifts the content's rows down by one in the combined
        // list.
        override fun getItemCount(): Int = 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(view) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        }
    }
}
