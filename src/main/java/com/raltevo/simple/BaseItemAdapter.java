/*
 * Keeps one row layout id and sends every bind, with or without payloads, to the subclass's
 * convert. Every holder life-cycle hook is left empty, and no holder is reported as recyclable.
 */
package com.raltevo.simple;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import java.util.List;

/**
 * A MultiTypeAdapter binder for one row layout; subclasses fill a row in convert.
 */
public abstract class BaseItemAdapter implements ItemAdapterDelegate<Object> {

    @LayoutRes
    private final int layoutRes;

    public BaseItemAdapter(@LayoutRes int layoutRes) {
        this.layoutRes = layoutRes;
    }

    public abstract void convert(@NonNull ItemViewHolder holder, Object item, int position);

    @Override
    public void createHolder(@NonNull View view) {
    }

    @Override
    public void bindHolder(@NonNull ItemViewHolder holder, @NonNull Object item, int position) {
        // The item and position pass straight through; convert gets no other state from this
        // class.
        convert(holder, item, position);
    }

    @Override
    public void bindWithPayloads(@NonNull ItemViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Payloads are ignored: the row is rebound in full from the item the holder already holds,
        // through convert.
        bindHolder(holder, holder.getItem(), position);
    }

    @Override
    public int getLayoutRes() {
        return layoutRes;
    }

    @Override
    public boolean canRecycleHolder(@NonNull ItemViewHolder holder) {
        // Answers false for every holder, whatever its state.
        return false;
    }

    @Override
    public void onHolderRecycled(@NonNull ItemViewHolder holder) {
    }

    @Override
    public void onHolderAttachedToWindow(@NonNull ItemViewHolder holder) {
    }

    @Override
    public void onHolderDetachedFromWindow(@NonNull ItemViewHolder holder) {
    }

    @Override
    public void onHolderDetached(@NonNull ItemViewHolder holder) {
    }

    @Override
    public void onHolderAttached(@NonNull ItemViewHolder holder) {
    }
}
