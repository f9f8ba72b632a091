package com.raltevo.simple;

/** The adapter side an ItemViewHolder reads its row's item from. */
public interface ItemDataProvider<T> {

    T getItem(int position);

    int getItemCount();
}
