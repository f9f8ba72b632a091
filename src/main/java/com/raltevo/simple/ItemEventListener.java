package com.raltevo.simple;

import android.view.View;

/**
 * Item callbacks of a MultiTypeAdapter: onHolderCreated when a row's holder is made (to wire its
 * child views), onItemClick when the row is tapped.
 */
public interface ItemEventListener {

    void onItemClick(View view, ItemViewHolder holder, Object item, int position);

    default void onHolderCreated(ItemViewHolder holder) {
    }
}
