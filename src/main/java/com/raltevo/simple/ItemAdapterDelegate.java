/*
 * Declares what one item view type supplies to a list adapter: its layout resource, holder
 * creation from a View, full binding of an item at a position, partial binding from a payload
 * list, a recycle check and holder lifecycle callbacks. None of the methods has a default body, so
 * implementers must supply all ten.
 */
package com.raltevo.simple;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import java.util.List;

public interface ItemAdapterDelegate<T> {

    public abstract void createHolder(@NonNull View view);

    /**
     * @param item       数据
     * @param position   位置
     */
    public abstract void bindHolder(@NonNull ItemViewHolder holder, @NonNull T item, int position);


    public abstract void bindWithPayloads(@NonNull ItemViewHolder holder, int position,
                                                    @NonNull List<Object> payloads);

    @LayoutRes
    public abstract int getLayoutRes();

    public abstract boolean canRecycleHolder(@NonNull ItemViewHolder holder);

    void onHolderRecycled(@NonNull ItemViewHolder holder);

    void onHolderAttachedToWindow(@NonNull ItemViewHolder holder);

    void onHolderDetachedFromWindow(@NonNull ItemViewHolder holder);

    void onHolderDetached(@NonNull ItemViewHolder holder);

    void onHolderAttached(@NonNull ItemViewHolder holder);
}
