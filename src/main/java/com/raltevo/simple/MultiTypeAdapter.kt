/*
 * Implements a RecyclerView adapter for mixed lists that routes each item to a delegate registered
 * for its runtime class. registerBinder fills a TypePool: one class sits in a single slot, two or
 * more move into a class-keyed map, and each delegate is also indexed by its layout resource.
 * getItemViewType asks the item's provider for a type, onCreateViewHolder inflates that type as a
 * layout and finds the delegate by it, and later events go to the delegate stored on the holder.
 * Binders must be registered before items are shown.
 */
package com.raltevo.simple

import android.annotation.SuppressLint
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.Objects

open class MultiTypeAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemDataProvider<T> {
    /**
     * Set on each new holder before onHolderCreated is called on it.
     */
    var attachListener: ItemEventListener? = null
    val items = mutableListOf<T>()
    var pendingPosition = 0
    val typePool = TypePool()

    /**
     * A null slot throws NullPointerException naming the position.
     */
    override fun getItem(position: Int): T {
        val item = items[position]
        Objects.requireNonNull(item, "No data added that matches position = $position")
        return item
    }

    /**
     * Out-of-range positions are skipped silently; otherwise the delegate fixed on the holder at
     * creation binds the item.
     */
    open fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        if (position >= 0 && position < itemCount) {
            (holder.binder as ItemAdapterDelegate<T>).bindHolder(holder, getItem(position)!!, position)
        }
    }

    /**
     * Registering a class again replaces its earlier provider, because the old entry is removed
     * first, either by clearing the single slot or by deleting it from the map.
     */
    fun <O> registerBinder(type: Class<out O>, binder: ItemAdapterDelegate<out O>) {
        Objects.requireNonNull(binder, "IBinder can't be  null ")
        typePool.let { pool ->
            if (pool.singleBinder != null && pool.singleBinder!!.type == type) {
                pool.singleBinder!!.type = null
                pool.singleBinder!!.binder = null
                pool.count = 0
                pool.singleBinder = null
            } else {
                pool.binderMap?.remove(type)
            }
        }
        val targetPool = typePool
        Objects.requireNonNull(targetPool, "mTypePool is null")
        // Keyed by layout resource, so two delegates with the same layout overwrite each other
        // here.
        targetPool.binderByType[binder.getLayoutRes()] = binder
        val provider = ForwardingProvider(binder)
        // Example: registering A in an empty pool fills the slot, giving count 1. Registering B
        // then creates the map, moves A into it, clears the slot and adds B, giving count 2.
        if (targetPool.singleBinder == null && targetPool.count == 0) {
            targetPool.singleBinder = ClassBinding(type, provider)
        } else {
            if (targetPool.binderMap == null) {
                targetPool.binderMap = ArrayMap()
            } else if (targetPool.binderMap!!.containsKey(type)) {
                return
            }
            if (targetPool.singleBinder != null) {
                if (targetPool.singleBinder!!.type === type) {
                    return
                }
                targetPool.binderMap!![targetPool.singleBinder!!.type!!] =
                    targetPool.singleBinder!!.binder as ViewTypeProvider<Any>
                targetPool.singleBinder = null
            }
            targetPool.binderMap!![type] = provider as ViewTypeProvider<Any>
        }
        targetPool.count++
    }

    fun removeItem(position: Int) {
        if (position >= 0 && items.size > position) {
            items.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<T>?) {
        if (list == null) {
            return
        }
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * With one registration the single slot serves every item. Otherwise the map is searched by
     * the item's exact class, so a subclass without its own entry throws IllegalArgumentException.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        val pool = typePool
        val provider = (
            if (pool.singleBinder != null && pool.count == 1) {
                pool.singleBinder!!.binder
            } else {
                pool.binderMap?.get((item as Any).javaClass)
            }
            ) as ViewTypeProvider<T>?
        if (provider == null) {
            throw IllegalArgumentException("No IBinder added that matches position = $position")
        }
        return provider.getViewType(item, position)
    }

    override fun onAttachedToRecyclerView(view: RecyclerView) {
        super.onAttachedToRecyclerView(view)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        onBindViewHolder(viewHolder as ItemViewHolder, i)
    }

    /**
     * The view type is used as a layout id, both to inflate and to find the delegate; an unknown
     * layout throws NullPointerException.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(i, viewGroup, false)
        val binder = Objects.requireNonNull(typePool.binderByType[i], "IBinder can't be found by layoutId in type pools")!!
        // The delegate prepares the view first, then the listener sees the wrapped holder, and
        // onHolderAttached runs last.
        binder.createHolder(view)
        val itemViewHolder = ItemViewHolder(this, view, binder)
        val listener = attachListener
        if (listener != null) {
            itemViewHolder.attachListener = listener
            listener.onHolderCreated(itemViewHolder)
        }
        binder.onHolderAttached(itemViewHolder)
        return itemViewHolder
    }

    override fun onDetachedFromRecyclerView(view: RecyclerView) {
        super.onDetachedFromRecyclerView(view)
    }

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        val itemViewHolder = holder as ItemViewHolder
        return itemViewHolder.binder.canRecycleHolder(itemViewHolder)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        val itemViewHolder = holder as ItemViewHolder
        super.onViewAttachedToWindow(itemViewHolder)
        itemViewHolder.binder.onHolderAttachedToWindow(itemViewHolder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        val itemViewHolder = holder as ItemViewHolder
        super.onViewDetachedFromWindow(itemViewHolder)
        itemViewHolder.binder.onHolderDetachedFromWindow(itemViewHolder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val itemViewHolder = holder as ItemViewHolder
        super.onViewRecycled(itemViewHolder)
        itemViewHolder.binder.onHolderRecycled(itemViewHolder)
    }

    override fun registerAdapterDataObserver(adapterDataObserver: RecyclerView.AdapterDataObserver) {
        super.registerAdapterDataObserver(adapterDataObserver)
    }

    override fun onBindViewHolder(
        itemViewHolder: RecyclerView.ViewHolder,
        i: Int,
        list: MutableList<Any>,
        ) {
        itemViewHolder as ItemViewHolder
        // Empty payloads mean a full bind through the range-checked path; non-empty payloads go
        // straight to the delegate.
        if (list.isEmpty()) {
            onBindViewHolder(itemViewHolder, i)
        } else {
            itemViewHolder.binder.bindWithPayloads(itemViewHolder, i, list)
        }
    }
}
