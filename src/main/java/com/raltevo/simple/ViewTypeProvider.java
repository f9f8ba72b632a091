package com.raltevo.simple;

/** Gives the view type (a layout id) of an item in a MultiTypeAdapter. */
public interface ViewTypeProvider<T> {

    int getViewType(T item, int position);
}
